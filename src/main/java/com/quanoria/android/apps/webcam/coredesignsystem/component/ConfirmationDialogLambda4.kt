/*
 * Passes the captured onClick straight to c_2.b with DialogButtonContents.dismissButtonContent,
 * without caching a wrapper. When the 0xb mask test and A() both pass, P() is called instead.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.c_2
import androidx.compose.runtime.d_2
import e2.g_2

internal class ConfirmationDialogLambda4(
    private val onClick: () -> Unit
) : (g_2, Int) -> Unit {
    public override fun invoke(composer: g_2, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as d_2).A()) {
            composer.P()
        } else {
            c_2.b(onClick, null, false, null, null, null, null, null, null,
                DialogButtonContents.dismissButtonContent, composer, 805306368, 510)
        }
    }
}
