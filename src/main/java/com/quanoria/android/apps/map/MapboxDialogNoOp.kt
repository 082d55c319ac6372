/*
 * Zero-argument callback whose invoke does nothing at all.
 */
package com.quanoria.android.apps.map

class MapboxDialogNoOp(onDismiss: Function0<kotlin.Unit>) : Function0<Unit> {
    override fun invoke() {
    }
}
