/*
 * A file-private holder of an enabled flag and three callbacks that renders ImportDialog with them
 * on each invoke.
 */
package com.quanoria.android.apps.history

import androidx.compose.runtime.Composable

private class ImportDialogWrapperAlt(
    private val enabled: Boolean,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onImport: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        ImportDialog(
            enabled = enabled,
            onDismiss = onDismiss,
            onConfirm = onConfirm,
            onImport = onImport,
        )
    }
}
