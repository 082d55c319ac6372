/*
 * Rebuilds editor with gpsFetchType set to fetchType as given, with no range check made here.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings

internal fun setGpsFetchTypeEdit(
    editor: UserSettings,
    fetchType: Int,
): UserSettings = with(editor.toBuilder()) {
    gpsFetchType = fetchType
    build()
}
