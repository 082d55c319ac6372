/*
 * Replays the InfoDialog overload that takes only a message. The stored changed, not the flags
 * parameter, goes to l_2.M with bit 0 set, so 5 stays 5.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import e2.g_2
import g9.l_2

// Restarts InfoDialog with the captured arguments.
internal class InfoDialogLambda7(
    private val message: String,
    private val flag: Boolean,
    private val onDismiss: () -> Unit,
    private val changed: Int
) : (g_2, Int) -> Unit {
    public override fun invoke(composer: g_2, flags: Int) {
        DialogKt.InfoDialog(message, flag, onDismiss, composer, l_2.M(changed or 1))
    }
}
