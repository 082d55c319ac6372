/*
 * A no-argument callback; invoke returns immediately without doing anything.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

internal class ConfirmationDialogLambda8_1(onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {}
}
