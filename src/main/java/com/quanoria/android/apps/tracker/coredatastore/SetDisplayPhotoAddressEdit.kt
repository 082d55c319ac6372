/*
 * Returns editor rebuilt from its builder with only isPhotoAddress changed, set to showAddress.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings

internal fun setDisplayPhotoAddressEdit(
    editor: UserSettings,
    showAddress: Boolean,
): UserSettings = with(editor.toBuilder()) {
    isPhotoAddress = showAddress
    build()
}
