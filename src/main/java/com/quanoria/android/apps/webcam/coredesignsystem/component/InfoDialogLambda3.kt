/*
 * Stores a click lambda that wraps onDismiss in the composer, rebuilds it when g reports that
 * onDismiss changed, and passes it with DialogButtonContents.titledInfoButtonContent to c_2.b.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.c_2
import androidx.compose.runtime.d_2
import e2.g_2

internal class InfoDialogLambda3(
    private val onDismiss: () -> Unit
) : (g_2, Int) -> Unit {
    public override fun invoke(composer: g_2, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as d_2).A()) {
            composer.P()
        } else {
            val composerImpl = composer as d_2
            composerImpl.V(-357520892)
            val keysChanged = composerImpl.g(onDismiss)
            // Click handler is cached and recreated only when the callback changes.
            var onClick: Any? = composerImpl.K()
            // The lambda is also rebuilt when K yields b9.a_2.c, checked by reference identity
            // rather than by equals.
            if (keysChanged || onClick === b9.a_2.c) {
                onClick = { onDismiss() }
                composerImpl.f0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickHandler = onClick as () -> Unit
            composerImpl.r(false)
            // c_2.b receives the stored wrapper, not onDismiss itself, so the same object is
            // passed as long as onDismiss stays the same.
            c_2.b(clickHandler, null, false, null, null, null, null, null, null,
                DialogButtonContents.titledInfoButtonContent, composerImpl, 805306368, 510)
        }
    }
}
