/*
 * A no-argument function that calls the first action and then the second.
 */
package com.quanoria.android.apps.history

internal class ImportDialogConfirmAction(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        firstAction()
        secondAction()
    }
}
