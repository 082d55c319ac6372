/*
 * Click handler for the simple option: runs the wrapped action, then passes
 * TripUIDisplayType.SIMPLE to onSelect.
 */
package com.quanoria.android.apps.settings

import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType

class DisplayPickerDialogSimpleAction(
    private val action: () -> Unit,
    private val onSelect: (TripUIDisplayType) -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
        onSelect(TripUIDisplayType.SIMPLE)
    }
}
