/*
 * Rebuilds the settings with the access token set to an empty string, leaving every other field as
 * it was.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings

internal suspend fun invalidateAccessTokenSettings(settings: UserSettings): UserSettings =
    settings.toBuilder().setAccessToken("").build()
