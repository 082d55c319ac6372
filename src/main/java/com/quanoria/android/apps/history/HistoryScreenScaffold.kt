/*
 * Content slot of the history screen's scaffold. Given the scaffold's inner padding, it lays out a
 * full-size Box and renders the body inside AdsScreen. The body builds a HistoryScreenBodyContent
 * from the row and close callbacks and invokes it at once.
 */
package com.quanoria.android.apps.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.activitylist.model.ActivityListUI
import com.quanoria.android.apps.uiads.AdsKt

class HistoryScreenScaffold(
    private val modifier: Modifier,
    private val content: (ActivityListUI) -> Unit,
    private val onClose: () -> Unit
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Only the top inset is applied as padding. consumeWindowInsets marks the whole inner
        // padding as used, so inset-aware descendants do not add it again.
        Box(
            modifier = modifier
                .padding(top = innerPadding.calculateTopPadding())
                .consumeWindowInsets(innerPadding)
                .fillMaxSize()
        ) {
            val body: @Composable () -> Unit = {
                HistoryScreenBodyContent(
                    content = content,
                    onClose = onClose
                )()
            }
            AdsKt.AdsScreen(0, 2, currentComposer, null, body as Function2<Composer, Int, Unit>)
        }
    }
}
