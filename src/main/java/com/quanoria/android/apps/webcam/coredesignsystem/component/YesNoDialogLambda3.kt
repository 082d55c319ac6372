/*
 * Stores a click lambda that calls onYes and then onDismiss. It is rebuilt when either callback
 * changes or K returns b9.a_2.c, and it goes with DialogButtonContents.yesButtonContent to c_2.b.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.c_2
import androidx.compose.runtime.d_2
import e2.g_2

internal class YesNoDialogLambda3(
    private val onYes: () -> Unit,
    private val onDismiss: () -> Unit
) : (g_2, Int) -> Unit {
    public override fun invoke(composer: g_2, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as d_2).A()) {
            composer.P()
        } else {
            val composerImpl = composer as d_2
            composerImpl.V(775705122)
            // or evaluates both sides, so g sees onDismiss even when onYes has already changed.
            val keysChanged = composerImpl.g(onYes) or composerImpl.g(onDismiss)
            // Click handler is cached and recreated only when the callbacks change.
            var onClick: Any? = composerImpl.K()
            if (keysChanged || onClick === b9.a_2.c) {
                // onYes runs before onDismiss, and an exception from onYes stops onDismiss from
                // running.
                onClick = {
                    onYes()
                    onDismiss()
                }
                composerImpl.f0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickHandler = onClick as () -> Unit
            composerImpl.r(false)
            c_2.b(clickHandler, null, false, null, null, null, null, null, null,
                DialogButtonContents.yesButtonContent, composerImpl, 805306368, 510)
        }
    }
}
