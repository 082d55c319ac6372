/*
 * Replays YesNoDialog with the captured title, message, flag and the yes, no and dismiss
 * callbacks. l_2.M receives the stored changed with bit 0 set, so 10 becomes 11.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import e2.g_2
import g9.l_2

// Restarts YesNoDialog with the captured arguments.
internal class YesNoDialogLambda1(
    private val title: String,
    private val message: String,
    private val flag: Boolean,
    private val onYes: () -> Unit,
    private val onNo: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int
) : (g_2, Int) -> Unit {
    public override fun invoke(composer: g_2, flags: Int) {
        DialogKt.YesNoDialog(title, message, flag, onYes, onNo, onDismiss, composer, l_2.M(changed or 1))
    }
}
