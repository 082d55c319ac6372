/*
 * Captures keep and dismiss callbacks and a modifier, and renders PageKeepData with them by name
 * on each invoke.
 */
package com.quanoria.android.apps.intro

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class PageKeepDataWrapper(
    private val onKeep: () -> Unit,
    private val onDismiss: () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        PageKeepData(
            onKeep = onKeep,
            onDismiss = onDismiss,
            modifier = modifier,
        )
    }
}
