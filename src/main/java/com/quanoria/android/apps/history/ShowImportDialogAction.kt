/*
 * Callback that sets the shared Boolean state to true, so composables reading that state
 * recompose.
 */
package com.quanoria.android.apps.history

import androidx.compose.runtime.MutableState

class ShowImportDialogAction(
    private val showDialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDialogState.value = true
    }
}
