/*
 * Exports the selected item with the chosen type. With no selection nothing happens, and the
 * selection is kept afterwards.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableState
import app.activitylist.model.ActivityListUI

internal class ExportSelectedCallback(
    private val selected: MutableState<ActivityListUI?>,
    private val export: (ExportType, ActivityListUI) -> Unit,
) : (ExportType) -> Unit {
    override fun invoke(type: ExportType) {
        selected.value?.let { export(type, it) }
    }
}
