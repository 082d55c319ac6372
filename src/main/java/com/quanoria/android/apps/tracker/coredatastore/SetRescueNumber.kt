/*
 * Returns user settings rebuilt with the given string stored, unchanged, as the SMS rescue number.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings

suspend fun UserSettings.setRescueNumber(number: String): UserSettings {
        val builder =this.toBuilder()
        builder.setSmsRescueNumber(number)
        return builder.build()
    }
