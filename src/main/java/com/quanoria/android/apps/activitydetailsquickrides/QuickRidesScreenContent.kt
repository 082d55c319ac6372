/*
 * Lays out the quick rides screen inside the given inner padding and hosts the state-dependent
 * body within the ads screen.
 */
package com.quanoria.android.apps.activitydetailsquickrides

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.state3.UiState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.quanoria.android.apps.uiads.AdsKt

/**
 * Only the top inner padding is applied, yet consumeWindowInsets marks all of innerPadding as
 * consumed, so inset-aware children do not pad again. The box then fills the space and centres its
 * content.
 */
@Suppress("FunctionName")
internal fun QuickRidesScreenContent(
    modifier: Modifier,
    state: UiState
): @Composable (PaddingValues) -> Unit = { innerPadding: PaddingValues ->
    val contentModifier = modifier
        .padding(top = innerPadding.calculateTopPadding())
        .consumeWindowInsets(innerPadding)
        .fillMaxSize()
    Box(modifier = contentModifier, contentAlignment = Alignment.Center) {
        // The body chosen for the state becomes AdsScreen's content, cast to a function that takes
        // a Composer and an Int.
        AdsKt.AdsScreen(0, 2, currentComposer, null,
            QuickRidesScreenBody(state = state) as Function2<Composer, Int, Unit>
        )
    }
}
