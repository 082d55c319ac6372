/*
 * Replays ProgressDialog with the captured visible value. The stored changed with bit 0 set, so 0
 * becomes 1, goes through l_2.M.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import e2.g_2
import g9.l_2

// Restarts ProgressDialog with the captured arguments.
internal class ProgressDialogLambda1(
    private val changed: Int,
    private val visible: Boolean
) : (g_2, Int) -> Unit {
    public override fun invoke(composer: g_2, flags: Int) {
        DialogKt.ProgressDialog(visible, composer, l_2.M(changed or 1))
    }
}
