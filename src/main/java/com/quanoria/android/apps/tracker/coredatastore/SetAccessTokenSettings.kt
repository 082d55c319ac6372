/*
 * Rebuilds the settings with the given token as the access token; migrateLegacyPreferences calls
 * it only when a legacy token was found.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings

internal suspend fun setAccessTokenSettings(token: String, settings: UserSettings): UserSettings =
    settings.toBuilder().setAccessToken(token).build()
