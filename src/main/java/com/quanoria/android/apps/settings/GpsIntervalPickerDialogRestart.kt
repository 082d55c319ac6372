/*
 * Wraps a call to GpsIntervalPickerDialog as a composable function object that holds its three
 * arguments.
 */
package com.quanoria.android.apps.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.corelocation.model.LocationFetchType

private class GpsIntervalPickerDialogRestart(private val onSelect: (LocationFetchType) -> Unit,
                                     private val onDismiss: () -> Unit,
                                     private val modifier: Modifier) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments pass through unchanged and in constructor order: onSelect, onDismiss,
        // modifier.
        GpsIntervalPickerDialog(onSelect, onDismiss, modifier)
    }
}
