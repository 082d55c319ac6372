/*
 * A single shared callback object whose invoke does nothing.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

internal object ProgressDialogLambda2 : () -> Unit {
    override fun invoke() {}
}
