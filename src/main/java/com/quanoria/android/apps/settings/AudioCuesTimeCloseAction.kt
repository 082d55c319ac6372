/*
 * Cancel-button callback for the picker; it runs only the captured onDismiss.
 */
package com.quanoria.android.apps.settings

class AudioCuesTimeCloseAction(
    private val onDismiss: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onDismiss()
    }
}
