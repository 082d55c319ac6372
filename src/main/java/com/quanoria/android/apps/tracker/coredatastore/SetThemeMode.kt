/*
 * Returns user settings rebuilt with the theme mode stored as its value property rather than its
 * ordinal.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings
import com.quanoria.android.apps.tracker.coremodel.ThemeMode

    suspend fun UserSettings.setThemeMode(mode: ThemeMode): UserSettings {
        val builder =this.toBuilder()
        builder.setThemeMode(mode.value)
        return builder.build()
    }
