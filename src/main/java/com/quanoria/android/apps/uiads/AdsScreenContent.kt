/*
 * Keeps a content lambda and a modifier, and when invoked during composition passes both unchanged
 * to AdsScreen.
 */
package com.quanoria.android.apps.uiads

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class AdsScreenContent(
    private val content: @Composable () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        AdsScreen(
            content = content,
            modifier = modifier,
        )
    }
}
