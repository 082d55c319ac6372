/*
 * Callback that sets the shared Boolean state to false, so composables reading that state
 * recompose.
 */
package com.quanoria.android.apps.history

import androidx.compose.runtime.MutableState

class HideImportDialogAction(
    private val dialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        dialogState.value = false
    }
}
