package com.quanoria.android.apps.intro

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Renders PageObtaNo with the modifier fixed at construction whenever invoked.
 */
private class PageObtaNoWrapper(
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        PageObtaNo(modifier)
    }
}
