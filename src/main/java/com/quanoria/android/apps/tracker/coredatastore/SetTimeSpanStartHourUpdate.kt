package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings

/**
 * Builds from prefsScope, so every other setting carries over unchanged.
 */
internal suspend fun setTimeSpanStartHourUpdate(prefsScope: UserSettings, startHour: Long?): UserSettings {
    val builder = prefsScope.toBuilder()
    // A missing start hour is stored as -1.
    builder.setTimeSpanStartHour(startHour ?: -1)
    return builder.build()
}
