/*
 * Confirms the start date of a custom span. It reads the picker's selection, keeps any existing
 * end date, reports a new CustomTimeSpan through onConfirm and closes the picker.
 */
package com.quanoria.android.apps.activities

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import filters.CustomTimeSpan
import filters.TimeSpan
import kotlin.jvm.internal.Ref
import app.activitylist.model.FiltersUI

@OptIn(ExperimentalMaterial3Api::class)
internal class ConfirmFromDate(
    private val onConfirm: (TimeSpan) -> Unit,
    private val filters: FiltersUI,
    private val state: Ref.ObjectRef<DatePickerState>,
    private val visible: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // selectedDateMillis is null when no date is picked, so the start may be null.
        val newFrom = state.element.selectedDateMillis
        // Reads the FiltersUI passed at construction, not a live state.
        val cur = filters.timeSpan
        // Any TimeSpan that is not a CustomTimeSpan gives a null end.
        val existingTo = if (cur is CustomTimeSpan) cur.to else null
        onConfirm(CustomTimeSpan(newFrom, existingTo))
        visible.value = false
    }
}
