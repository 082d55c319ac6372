/*
 * Returns editor rebuilt from its builder with only isPhotoElevationGain changed, set to the
 * showElevationGain flag.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings

internal fun setDisplayPhotoElevationGainEdit(
    editor: UserSettings,
    showElevationGain: Boolean,
): UserSettings = with(editor.toBuilder()) {
    isPhotoElevationGain = showElevationGain
    build()
}
