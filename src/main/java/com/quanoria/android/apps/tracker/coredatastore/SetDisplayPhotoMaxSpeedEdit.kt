/*
 * Returns editor rebuilt from its builder with only isPhotoMaxSpeed changed, set to showMaxSpeed's
 * value.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings

internal fun setDisplayPhotoMaxSpeedEdit(
    editor: UserSettings,
    showMaxSpeed: Boolean,
): UserSettings = with(editor.toBuilder()) {
    isPhotoMaxSpeed = showMaxSpeed
    build()
}
