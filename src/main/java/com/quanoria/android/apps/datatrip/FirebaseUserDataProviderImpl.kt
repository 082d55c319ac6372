package com.quanoria.android.apps.datatrip

import app.export.UserDataProvider
import analytics.AnalyticsUserDataProvider
import app.flow.Preferences2 as UserPreferences

internal class FirebaseUserDataProviderImpl(
    private val preferences: UserPreferences,
) : UserDataProvider, AnalyticsUserDataProvider {

    /**
     * One map serves both interfaces. Every key is always present, values cannot be null, and
     * mapOf keeps this entry order.
     */
    override suspend fun getUserData(): Map<String, Any> =
        mapOf(
            "UserId" to preferences.getUserId(),
            "AccessToken" to preferences.getAccessToken(),
            "MapSource" to preferences.getMapSource(),
            "DistanceUnit" to preferences.getDistanceUnit(),
            "SpeedUnit" to preferences.getSpeedUnit(),
            "ElevationUnit" to preferences.getElevationUnit(),
            "ActivityType" to preferences.getActivityType(),
            "CoordinateFormat" to preferences.getCoordinateFormat(),
        )
}
