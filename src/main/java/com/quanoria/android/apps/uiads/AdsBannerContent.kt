/*
 * Holds a modifier and, when invoked during composition, draws AdsBanner with it.
 */
package com.quanoria.android.apps.uiads

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class AdsBannerContent(
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        AdsBanner(
            modifier = modifier
        )
    }
}
