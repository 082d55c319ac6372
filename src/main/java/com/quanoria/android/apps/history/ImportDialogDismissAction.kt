/*
 * A no-argument function that runs its two actions strictly in sequence.
 */
package com.quanoria.android.apps.history

internal class ImportDialogDismissAction(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        firstAction()
        secondAction()
    }
}
