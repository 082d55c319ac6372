/*
 * Dismissal callback that first resets the nullable import text to null and then calls the view
 * model's dismissImport.
 */
package com.quanoria.android.apps.history

import androidx.compose.runtime.MutableState

class HistoryRouteDismissImport(
    private val viewModel: HistoryViewModel,
    private val importDialogState: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        importDialogState.value = null
        viewModel.dismissImport()
    }
}
