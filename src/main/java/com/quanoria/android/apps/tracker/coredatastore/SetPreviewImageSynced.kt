/*
 * Returns settings built after calling the builder's argument-free setPreviewImageSynced on this
 * instance's builder.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings

suspend fun UserSettings.setPreviewImageSynced(): UserSettings {
    val builder = this.toBuilder()
    builder.setPreviewImageSynced()
    return builder.build()
}
