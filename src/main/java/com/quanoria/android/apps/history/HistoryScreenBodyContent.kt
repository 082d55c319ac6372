/*
 * Composes HistoryContent inside a Box, forwarding the row callback and the close callback.
 */
package com.quanoria.android.apps.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.activitylist.model.ActivityListUI

class HistoryScreenBodyContent(
    private val content: (ActivityListUI) -> Unit,
    private val onClose: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Both the Box and the content fill the maximum size, so the list takes all the space the
        // parent allows.
        Box(modifier = Modifier.fillMaxSize()) {
            HistoryScreenKt.HistoryContent(content, onClose, Modifier.fillMaxSize(), currentComposer, 0, 0)
        }
    }
}
