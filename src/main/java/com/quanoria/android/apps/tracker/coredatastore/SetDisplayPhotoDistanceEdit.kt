/*
 * Returns editor rebuilt from its builder with only isPhotoDistance changed, set to showDistance's
 * value.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings

internal fun setDisplayPhotoDistanceEdit(
    editor: UserSettings,
    showDistance: Boolean,
): UserSettings = with(editor.toBuilder()) {
    isPhotoDistance = showDistance
    build()
}
