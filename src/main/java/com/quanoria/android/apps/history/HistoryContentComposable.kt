/*
 * Holds the item-click callback, the action callback and the modifier, so HistoryContent can later
 * be composed with exactly these values.
 */
package com.quanoria.android.apps.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class HistoryContentComposable(
    private val onItemClick: (Int) -> Unit,
    private val onAction: () -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        HistoryContent(
            onItemClick = onItemClick,
            onAction = onAction,
            modifier = modifier
        )
    }
}
