package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings
import com.quanoria.android.apps.tracker.coremodel.base.Unit

/**
 * store the [Unit] in the preferences
 * @param unit - the Unit to be stored
 */
    suspend fun UserSettings.setSpeedUnit(unit: Unit): UserSettings {
        val builder =this.toBuilder()
        // Stored as the enum ordinal, so reordering Unit entries changes what stored values mean.
        builder.setSpeedUnit(unit.ordinal)
        return builder.build()
    }
