/*
 * Wraps a single action; invoking it only runs that action.
 */
package com.quanoria.android.apps.settings

class DisplayPickerDialogCancelAction(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
