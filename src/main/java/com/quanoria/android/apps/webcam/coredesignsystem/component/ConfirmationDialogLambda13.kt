/*
 * Replays the ConfirmationDialog overload that takes both title and message from the captured
 * fields. l_2.M gets the stored changed rather than flags, with bit 0 set, so 4 becomes 5.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import e2.g_2
import g9.l_2

// Restarts ConfirmationDialog with the captured arguments.
internal class ConfirmationDialogLambda13(
    private val title: String,
    private val message: String,
    private val flag: Boolean,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int
) : (g_2, Int) -> Unit {
    public override fun invoke(composer: g_2, flags: Int) {
        DialogKt.ConfirmationDialog(title, message, flag, onConfirm, onDismiss, composer, l_2.M(changed or 1))
    }
}
