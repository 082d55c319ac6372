/*
 * Returns user settings rebuilt with the time span option stored as its enum ordinal, so the order
 * of the constants matters.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings
import com.quanoria.android.apps.tracker.coremodel.TimeSpanOption

suspend fun UserSettings.setTimeSpanOption(option: TimeSpanOption): UserSettings {
        val builder =this.toBuilder()
        builder.setTimeSpanOption(option.ordinal)
        return builder.build()
    }
