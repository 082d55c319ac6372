/*
 * Rebuilds the settings with the cache map source string stored exactly as passed, without any
 * checks.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings

internal suspend fun setCacheMapSourceSettings(
    source: String,
    settings: UserSettings,
): UserSettings = settings.toBuilder().setCacheMapSource(source).build()
