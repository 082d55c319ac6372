/*
 * Rebuilds the settings with the activity type stored as its enum ordinal, so reordering
 * ActivityType constants changes what saved values mean.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings
import com.quanoria.android.apps.tracker.coremodel.ActivityType

internal suspend fun setActivityTypeSettings(
    type: ActivityType,
    settings: UserSettings,
): UserSettings = settings.toBuilder().setActivityType(type.ordinal).build()
