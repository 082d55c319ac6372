/*
 * A stateless singleton () -> Unit whose invoke does nothing.
 */
package com.quanoria.android.apps.sytavia

internal object SytaViaGridButtonsViewNoop : Function0<Unit> {
    public override operator fun invoke() = Unit
}
