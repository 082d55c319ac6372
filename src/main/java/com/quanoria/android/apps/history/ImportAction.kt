/*
 * Function object that forwards each invocation straight to the import callback.
 */
package com.quanoria.android.apps.history

internal class ImportAction(
    private val onImport: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onImport()
    }
}
