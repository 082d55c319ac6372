/*
 * Lays out two equal-width text buttons in a padded row, 8 dp apart. Each click handler is a small
 * function object built from the constructor callbacks and remembered across recompositions.
 */
package com.quanoria.android.apps.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * GPX and KML row; each button runs onDismiss after its own callback.
 */
class ImportDialogButtons(
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onCancel: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keyed on both callbacks, remember keeps returning the same action object until
            // either callback changes, so the button gets a stable onClick and a new pair is
            // captured only when one changes.
            val confirmAction = remember(onConfirm, onDismiss) {
                ImportDialogConfirmAction(onConfirm, onDismiss)
            }
            // Weight 1f on both buttons splits the row width evenly after the gap.
            TextButton(
                onClick = confirmAction,
                modifier = Modifier.weight(1f),
                content = ImportDialogLambda4,
            )
            // onCancel runs first, then onDismiss, the same order as the GPX button.
            val dismissAction = remember(onCancel, onDismiss) {
                ImportDialogDismissAction(onCancel, onDismiss)
            }
            TextButton(
                onClick = dismissAction,
                modifier = Modifier.weight(1f),
                content = ImportDialogLambda5,
            )
        }
    }
}
