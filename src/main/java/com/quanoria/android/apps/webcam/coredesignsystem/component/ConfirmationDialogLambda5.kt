/*
 * Hands the captured text and composer to n0_2.b. A masked value of 2, as with changed 18,
 * together with A() true calls only P().
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.n0_2
import androidx.compose.runtime.d_2
import e2.g_2

internal class ConfirmationDialogLambda5(
    private val text: String
) : (g_2, Int) -> Unit {
    public override fun invoke(composer: g_2, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as d_2).A()) {
            composer.P()
        } else {
            n0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }
}
