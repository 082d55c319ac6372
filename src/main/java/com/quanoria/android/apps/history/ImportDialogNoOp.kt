/*
 * A zero-argument function object whose invoke does nothing when called.
 */
package com.quanoria.android.apps.history

class ImportDialogNoOp(
    action: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
