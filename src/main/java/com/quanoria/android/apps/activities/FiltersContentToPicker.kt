/*
 * Renders the OK button for the end-date picker. Pressing it runs ConfirmToDate, which builds a
 * CustomTimeSpan from the picker's selection and closes the picker.
 */
package com.quanoria.android.apps.activities

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import filters.TimeSpan
import kotlin.jvm.internal.Ref
import app.activitylist.model.FiltersUI

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FiltersContentToPicker(
    onConfirm: (TimeSpan) -> Unit,
    filters: FiltersUI,
    state: Ref.ObjectRef<DatePickerState>,
    visible: MutableState<Boolean>
) {
    // Each recomposition creates a new ConfirmToDate that captures the filters value passed to
    // this call.
    TextButton(onClick = ConfirmToDate(onConfirm, filters, state, visible)) {
        Text(stringResource(android.R.string.ok))
    }
}
