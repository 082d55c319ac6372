/*
 * Rebuilds editor with distanceUnit holding unit's ordinal, so reordering Unit's constants changes
 * what stored values mean.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.UserSettings
import com.quanoria.android.apps.tracker.coremodel.base.Unit

internal fun setDistanceUnitEdit(
    editor: UserSettings,
    unit: Unit,
): UserSettings = with(editor.toBuilder()) {
    distanceUnit = unit.ordinal
    build()
}
