/*
 * Rebuilds the given settings after the builder's argument-free first-time setter runs, and
 * returns the result.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings

internal suspend fun setWasFirstTimeSettingUpdate(prefsScope: UserSettings): UserSettings {
    val builder = prefsScope.toBuilder()
    builder.setWasFirstTimeSetting()
    return builder.build()
}
