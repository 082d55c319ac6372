/*
 * Returns editor rebuilt from its builder with only isPhotoAvgSpeed changed, set to showAvgSpeed's
 * value.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings

internal fun setDisplayPhotoAvgSpeedEdit(
    editor: UserSettings,
    showAvgSpeed: Boolean,
): UserSettings = with(editor.toBuilder()) {
    isPhotoAvgSpeed = showAvgSpeed
    build()
}
