/*
 * Makes a click handler that gives the current text to onConfirm and then calls onDismiss. It
 * keeps the handler in the composer and passes it to c_2.b with a nested lambda that forwards
 * confirmText to n0_2.b.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.c_2
import androidx.compose.material3.n0_2
import androidx.compose.runtime.d_2
import e2.g_2
import e2.v0_2
import i1.f0_2
import qh.b0_2

internal class TextFieldDialogLambda2(
    private val onConfirm: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val textState: v0_2,
    private val confirmText: String
) : (g_2, Int) -> Unit {
    public override fun invoke(composer: g_2, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as d_2).A()) {
            composer.P()
        } else {
            val composerImpl = composer as d_2
            composerImpl.V(1100221836)
            // Both g calls always run because or does not short-circuit. textState and confirmText
            // are not among the checked values.
            val keysChanged = composerImpl.g(onConfirm) or composerImpl.g(onDismiss)
            // Click handler is cached and recreated only when the callbacks change.
            var onClick: Any? = composerImpl.K()
            if (keysChanged || onClick === b9.a_2.c) {
                // textState is read at click time, so onConfirm gets the value stored at that
                // moment. A value that is not a String makes the cast throw before either callback
                // runs.
                onClick = {
                    onConfirm(textState.getValue() as String)
                    onDismiss()
                }
                composerImpl.f0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickHandler = onClick as () -> Unit
            composerImpl.r(false)
            // The nested content lambda has its own skip test, masking with 0x51 and expecting 16:
            // 18 qualifies, while 17 gives 17 and always reaches n0_2.b.
            c_2.b(clickHandler, null, false, null, null, null, null, null, null,
                b0_2.H(1630221644, { _: f0_2, buttonComposer: g_2, buttonChanged: Int ->
                    if ((buttonChanged and 0x51) == 16 && (buttonComposer as d_2).A()) {
                        buttonComposer.P()
                    } else {
                        n0_2.b(confirmText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            buttonComposer, 0, 0, 131070)
                    }
                }, composerImpl), composerImpl, 805306368, 510)
        }
    }
}
