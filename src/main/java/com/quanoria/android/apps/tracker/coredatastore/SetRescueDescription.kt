/*
 * Returns user settings rebuilt with the given text stored in the SMS rescue description field.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings

suspend fun UserSettings.setRescueDescription(description: String): UserSettings {
        val builder =this.toBuilder()
        builder.setSmsRescueDescription(description)
        return builder.build()
    }
