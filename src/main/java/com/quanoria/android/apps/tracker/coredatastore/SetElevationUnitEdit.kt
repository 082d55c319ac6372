/*
 * Rebuilds editor with elevationUnit holding unit's ordinal, so reordering Unit's constants
 * changes what stored values mean.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings
import com.quanoria.android.apps.tracker.coremodel.base.Unit

internal fun setElevationUnitEdit(
    editor: UserSettings,
    unit: Unit,
): UserSettings = with(editor.toBuilder()) {
    elevationUnit = unit.ordinal
    build()
}
