/*
 * Composable wrapper that passes its four constructor values positionally to DownloadDialog when
 * invoke runs.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable

class DownloadDialogCall(
    private val visible: Boolean,
    private val progress: Float,
    private val onDismiss: () -> Unit,
    private val onCancel: () -> Unit
) {
    @Composable
    fun invoke() {
        DownloadDialog(visible, progress, onDismiss, onCancel)
    }
}
