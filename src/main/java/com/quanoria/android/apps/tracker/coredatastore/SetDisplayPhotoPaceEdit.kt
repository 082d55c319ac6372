/*
 * Returns editor rebuilt from its builder with only isPhotoPace changed, set to showPace.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings

internal fun setDisplayPhotoPaceEdit(
    editor: UserSettings,
    showPace: Boolean,
): UserSettings = with(editor.toBuilder()) {
    isPhotoPace = showPace
    build()
}
