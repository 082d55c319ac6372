package com.quanoria.android.apps.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class HistoryScreenBodyContent(
    private val content: (Int) -> Unit,
    private val onClose: () -> Unit
) {
    /**
     * The content callback is passed on as the item click handler and onClose as the action
     * handler.
     */
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxSize()) {
            HistoryContent(
                onItemClick = content,
                onAction = onClose,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
