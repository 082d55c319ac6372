/*
 * Builds new settings from a builder seeded with the given ones, setting the trip display field to
 * the type's value.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType

internal suspend fun setTripUIDisplayTypeUpdate(prefsScope: UserSettings, displayType: TripUIDisplayType): UserSettings {
    val builder = prefsScope.toBuilder()
    builder.tripUIDisplayType = displayType.value
    return builder.build()
}
