/*
 * Zero-argument callback that forwards straight to onDismiss and reports no time.
 */
package com.quanoria.android.apps.settings

class AudioCuesTimeDismissLambda(
    private val onDismiss: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onDismiss()
    }
}
