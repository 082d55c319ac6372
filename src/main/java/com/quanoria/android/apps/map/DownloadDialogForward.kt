/*
 * Composable wrapper that hands its constructor values to DownloadDialog by parameter name, so
 * argument order cannot be mixed up.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable

class DownloadDialogForward(
    private val visible: Boolean,
    private val progress: Float,
    private val onDismiss: () -> Unit,
    private val onCancel: () -> Unit
) {

    @Composable
    fun invoke() {
        DownloadDialog(
            visible = visible,
            progress = progress,
            onDismiss = onDismiss,
            onCancel = onCancel
        )
    }
}
