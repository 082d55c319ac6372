package com.quanoria.android.apps.datatrip

import analytics.UserDataProvider
import app.flow.Preferences2 as UserPreferences

internal class FirebaseUserDataProviderImpl(
    private val preferences: UserPreferences,
) : UserDataProvider {

    /**
     * Every key is always present, the user, token and map source are null while unset, and
     * mapOf keeps this entry order.
     */
    override suspend fun getUserData(): Map<String, Any?> =
        mapOf(
            "UserId" to preferences.userId(),
            "AccessToken" to preferences.accessToken(),
            "MapSource" to preferences.getMapSource(),
            "DistanceUnit" to preferences.distanceUnit(),
            "SpeedUnit" to preferences.speedUnit(),
            "ElevationUnit" to preferences.elevationUnit(),
            "ActivityType" to preferences.getActivityType(),
            "CoordinateFormat" to preferences.coordinatesFormat(),
        )
}
