/*
 * Dismiss button handler; invoking it runs only the wrapped action.
 */
package com.quanoria.android.apps.settings

class DisplayPickerDialogDismissAction(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
