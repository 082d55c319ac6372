/*
 * Returns editor rebuilt from its builder with only isPhotoSkiDistance changed, set to
 * showSkiDistance's value.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings

internal fun setDisplayPhotoSkiDistanceEdit(
    editor: UserSettings,
    showSkiDistance: Boolean,
): UserSettings = with(editor.toBuilder()) {
    isPhotoSkiDistance = showSkiDistance
    build()
}
