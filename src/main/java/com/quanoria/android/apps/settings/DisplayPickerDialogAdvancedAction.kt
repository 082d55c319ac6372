/*
 * Click handler for the advanced option: runs the wrapped action, then passes
 * TripUIDisplayType.ADVANCED to onSelect.
 */
package com.quanoria.android.apps.settings

import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType

class DisplayPickerDialogAdvancedAction(
    private val action: () -> Unit,
    private val onSelect: (TripUIDisplayType) -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
        onSelect(TripUIDisplayType.ADVANCED)
    }
}
