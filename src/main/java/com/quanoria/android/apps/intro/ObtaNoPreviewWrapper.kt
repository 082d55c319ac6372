package com.quanoria.android.apps.intro

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Renders ObtaNoPreview with the modifier captured at construction on each invoke().
 */
private class ObtaNoPreviewWrapper(
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        ObtaNoPreview(modifier)
    }
}
