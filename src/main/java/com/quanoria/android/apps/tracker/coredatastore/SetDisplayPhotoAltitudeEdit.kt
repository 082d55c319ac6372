/*
 * Returns editor rebuilt from its builder with only isPhotoAltitude changed, set to showAltitude's
 * value.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings

internal fun setDisplayPhotoAltitudeEdit(
    editor: UserSettings,
    showAltitude: Boolean,
): UserSettings = with(editor.toBuilder()) {
    isPhotoAltitude = showAltitude
    build()
}
