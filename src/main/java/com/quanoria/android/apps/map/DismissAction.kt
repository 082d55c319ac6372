/*
 * Wraps onDismiss in a callback that forwards every invoke straight to it.
 */
package com.quanoria.android.apps.map

class DismissAction(
    private val onDismiss: Function0<kotlin.Unit>,
) : Function0<Unit> {
    override fun invoke() {
        onDismiss()
    }
}
