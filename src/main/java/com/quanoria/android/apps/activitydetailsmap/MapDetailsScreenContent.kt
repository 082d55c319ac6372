/*
 * Picks the map details body by UI state. Loaded content renders MapDetailsContent, with
 * chart-mode changes routed through ChartModeAdsListener. Loading shows a full-size spinner.
 */
package com.quanoria.android.apps.activitydetailsmap

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.mapdetails.MapDetailsUi
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.state.ContentState
import app.state.LoadingState
import app.state.UiState
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.quanoria.android.apps.webcam.coredesignsystem.component.AppLoadingWheel
import units.format.Display2

class MapDetailsScreenContent(
    private val state: UiState,
    private val units: Display2,
    private val onChartModeSelected: (ChartMode) -> Unit,
    private val onTripPointSelected: (Long) -> Unit,
    private val onBackClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Any other UiState draws nothing here.
        when (state) {
            is ContentState -> ActivityDetailsMapScreenKt.MapDetailsContent(
                state.data as MapDetailsUi,
                units,
                remember(onChartModeSelected) { ChartModeAdsListener(onChartModeSelected) },
                onTripPointSelected,
                onBackClick,
                Modifier.fillMaxSize(),
                currentComposer, 0, 0,
            )
            is LoadingState -> AppLoadingWheel(contentDescription = "", modifier = Modifier.fillMaxSize())
        }
    }
}
