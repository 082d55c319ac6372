package com.quanoria.android.apps.history

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Cancel button that only forwards the click to onClick and adds nothing else.
 */
private class ImportDialogTextButton(
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = onClick) { Text("Cancel") }
    }
}
