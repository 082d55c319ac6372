/*
 * Rebuilds the settings with only the autopause flag changed to the given value.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings

internal suspend fun setAutopauseOnSettings(
    enabled: Boolean,
    settings: UserSettings,
): UserSettings = settings.toBuilder().setIsAutopauseOn(enabled).build()
