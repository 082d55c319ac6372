/*
 * Replays the ConfirmationDialog call without a message from the captured fields. l_2.M gets the
 * captured changed, not flags, with bit 0 set, so 6 becomes 7.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import e2.g_2
import g9.l_2

// Restarts ConfirmationDialog with the captured arguments.
internal class ConfirmationDialogLambda1(
    private val title: String,
    private val flag: Boolean,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int
) : (g_2, Int) -> Unit {
    public override fun invoke(composer: g_2, flags: Int) {
        DialogKt.ConfirmationDialog(title, flag, onConfirm, onDismiss, composer, l_2.M(changed or 1))
    }
}
