/*
 * Wraps the captured onClick in a stored lambda, reused across invokes while onClick is unchanged,
 * and passes it with DialogButtonContents.titledConfirmButtonContent to c_2.b.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.c_2
import androidx.compose.runtime.d_2
import e2.g_2

internal class ConfirmationDialogLambda9(
    private val onClick: () -> Unit
) : (g_2, Int) -> Unit {
    public override fun invoke(composer: g_2, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as d_2).A()) {
            composer.P()
        } else {
            val composerImpl = composer as d_2
            composerImpl.V(1105653899)
            val keysChanged = composerImpl.g(onClick)
            // Click handler is cached and recreated only when the callback changes.
            var cachedClick: Any? = composerImpl.K()
            // K's result is also replaced when it is the b9.a_2.c object, compared by identity.
            if (keysChanged || cachedClick === b9.a_2.c) {
                // The wrapper calls onClick only at click time, and it always calls the onClick of
                // the instance that built it.
                cachedClick = { onClick() }
                composerImpl.f0(cachedClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickHandler = cachedClick as () -> Unit
            composerImpl.r(false)
            c_2.b(clickHandler, null, false, null, null, null, null, null, null,
                DialogButtonContents.titledConfirmButtonContent, composerImpl, 805306368, 510)
        }
    }
}
