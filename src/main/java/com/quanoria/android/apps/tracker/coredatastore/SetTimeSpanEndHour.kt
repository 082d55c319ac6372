/*
 * Builds updated user settings with the time span end hour.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings

suspend fun UserSettings.setTimeSpanEndHour(hour: Long?): UserSettings {
        val builder =this.toBuilder()
        // A null hour is written as -1L, so -1 stands for a missing end hour in the stored field.
        builder.setTimeSpanEndHour(hour ?: -1L)
        return builder.build()
    }
