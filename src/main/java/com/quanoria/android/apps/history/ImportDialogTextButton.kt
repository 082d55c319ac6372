/*
 * Renders one Material text button with the given click callback and shared predefined content.
 */
package com.quanoria.android.apps.history

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

class ImportDialogTextButton(
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = onClick, content = ImportDialogLambda2)
    }
}
