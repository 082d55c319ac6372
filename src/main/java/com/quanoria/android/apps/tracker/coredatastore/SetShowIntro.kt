/*
 * Returns user settings rebuilt with the show-intro flag set to the given Boolean.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings

suspend fun UserSettings.setShowIntro(showIntro: Boolean): UserSettings {
        val builder =this.toBuilder()
        builder.setShowIntro(showIntro)
        return builder.build()
    }
