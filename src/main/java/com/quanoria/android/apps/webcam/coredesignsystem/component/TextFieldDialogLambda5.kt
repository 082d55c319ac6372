/*
 * Reads the current string from textState and builds options from keyboardType through h_2.a. It
 * then passes the value, a stored change handler that writes back into textState, and the options
 * to l0_2.a.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.l0_2
import androidx.compose.runtime.d_2
import e2.g_2
import e2.v0_2
import q1.h_2

internal class TextFieldDialogLambda5(
    private val keyboardType: Int,
    private val textState: v0_2
) : (g_2, Int) -> Unit {
    public override fun invoke(composer: g_2, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as d_2).A()) {
            composer.P()
        } else {
            // The value is read on each invoke that is not skipped; a value that is not a String
            // makes this cast throw.
            val value = textState.getValue() as String
            val options = h_2.a(false, keyboardType, 0, 121)
            val composerImpl = composer as d_2
            composerImpl.V(1100211334)
            // The change handler is created once and kept for the lifetime of the field.
            var onValueChange: Any? = composerImpl.K()
            // Unlike the click handlers, this lookup has no key check, so the lambda is built only
            // when K returns b9.a_2.c.
            if (onValueChange === b9.a_2.c) {
                // newValue is stored unchanged, with no trimming or checks.
                onValueChange = { newValue: String -> textState.setValue(newValue) }
                composerImpl.f0(onValueChange)
            }
            @Suppress("UNCHECKED_CAST")
            val valueChangeHandler = onValueChange as (String) -> Unit
            composerImpl.r(false)
            l0_2.a(value, valueChangeHandler, null, false, false, null, null, null, null, null, null, null, null, false, null,
                options, null, true, 0, 0, null, null, null, composerImpl, 48, 12582912, 0, 8224764)
        }
    }
}
