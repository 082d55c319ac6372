/*
 * Replays the InfoDialog overload with a title from the captured title, message, flag and
 * onDismiss. l_2.M gets the captured changed rather than flags, and 2 becomes 3.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import e2.g_2
import g9.l_2

// Restarts InfoDialog with the captured arguments.
internal class InfoDialogLambda6(
    private val title: String,
    private val message: String,
    private val flag: Boolean,
    private val onDismiss: () -> Unit,
    private val changed: Int
) : (g_2, Int) -> Unit {
    public override fun invoke(composer: g_2, flags: Int) {
        DialogKt.InfoDialog(title, message, flag, onDismiss, composer, l_2.M(changed or 1))
    }
}
