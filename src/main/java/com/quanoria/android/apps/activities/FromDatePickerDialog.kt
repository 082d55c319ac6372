/*
 * Shows a Material3 DatePicker for choosing the start date.
 */
package com.quanoria.android.apps.activities

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FromDatePickerDialog(state: Ref.ObjectRef<DatePickerState>) {
    // Reads the state through the shared Ref, so ConfirmFromDate sees the same selection.
    DatePicker(state = state.element)
}
