/*
 * Returns editor rebuilt from its builder with currentUserId set; a null userId is stored as -1L.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings

internal fun setCurrentUserIdEdit(
    editor: UserSettings,
    userId: Long?,
): UserSettings = with(editor.toBuilder()) {
    currentUserId = userId ?: -1L
    build()
}
