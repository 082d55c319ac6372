/*
 * Builds updated user settings with the chosen map download mode.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode

suspend fun UserSettings.setMapDownloadMode(mapDownloadMode: MapDownloadMode): UserSettings {
        val builder =this.toBuilder()
        // The enum ordinal is stored, so reordering the MapDownloadMode constants changes the
        // meaning of stored values.
        builder.setMapDownloadMode(mapDownloadMode.ordinal)
        return builder.build()
    }
