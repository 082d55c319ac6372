/*
 * Passes onDismiss directly to c_2.b as the click callback, with a content lambda built by b0_2.H
 * that forwards the captured text to n0_2.b.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.c_2
import androidx.compose.material3.n0_2
import androidx.compose.runtime.d_2
import e2.g_2
import i1.f0_2
import qh.b0_2

internal class TextFieldDialogLambda3(
    private val text: String,
    private val onDismiss: () -> Unit
) : (g_2, Int) -> Unit {
    public override fun invoke(composer: g_2, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as d_2).A()) {
            composer.P()
        } else {
            // No wrapper is cached because onDismiss is passed as is. The inner lambda calls P()
            // only when buttonChanged and 0x51 is 16 and A() is true; 80, for example, masks to 80
            // and does not skip.
            c_2.b(onDismiss, null, false, null, null, null, null, null, null,
                b0_2.H(-300280182, { _: f0_2, buttonComposer: g_2, buttonChanged: Int ->
                    if ((buttonChanged and 0x51) == 16 && (buttonComposer as d_2).A()) {
                        buttonComposer.P()
                    } else {
                        n0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            buttonComposer, 0, 0, 131070)
                    }
                }, composer), composer, 805306368, 510)
        }
    }
}
