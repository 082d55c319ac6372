/*
 * Holds an enabled flag and three callbacks, and on each invoke renders ImportDialog with them
 * passed unchanged by name.
 */
package com.quanoria.android.apps.history

import androidx.compose.runtime.Composable

internal class ImportDialogWrapper(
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
