/*
 * Lays out the scaffold body for the map details screen inside one full-size Box. It takes the
 * scaffold's inner padding, builds the state-driven MapDetailsScreenContent and renders it through
 * AdsKt.AdsScreen.
 */
package com.quanoria.android.apps.activitydetailsmap

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state.UiState
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.quanoria.android.apps.uiads.AdsKt
import units.format.Display2

class MapDetailsScreenScaffold(
    private val modifier: Modifier,
    private val state: UiState,
    private val units: Display2,
    private val onChartModeSelected: (ChartMode) -> Unit,
    private val onTripPointSelected: (Long) -> Unit,
    private val onBackClick: () -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Only the top inner padding is applied, and the bottom is left unpadded.
        // consumeWindowInsets marks the whole padding as used, so nested inset modifiers do not
        // add it again.
        Box(
            modifier = modifier
                .padding(top = innerPadding.calculateTopPadding())
                .consumeWindowInsets(innerPadding)
                .fillMaxSize(),
        ) {
            val content = MapDetailsScreenContent(
                state = state,
                units = units,
                onChartModeSelected = onChartModeSelected,
                onTripPointSelected = onTripPointSelected,
                onBackClick = onBackClick,
            )
            // The content object is wrapped in a lambda so that AdsScreen receives it as a
            // function argument.
            val body: @Composable () -> Unit = { content() }
            AdsKt.AdsScreen(0, 2, currentComposer, null, body as Function2<Composer, Int, Unit>)
        }
    }
}
