/*
 * Packages the map details screen's inputs into a @Composable () -> Unit that calls
 * MapDetailsScreen with them when invoked. These inputs are the UI state, display units, the
 * chart-mode and trip-point callbacks, the back and secondary click actions, and a modifier.
 */
package com.quanoria.android.apps.activitydetailsmap

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state.UiState
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import units.format.Display2

private class MapDetailsScreenComposable(
    private val state: UiState,
    private val units: Display2,
    private val onChartModeSelected: (ChartMode) -> Unit,
    private val onTripPointSelected: (Long) -> Unit,
    private val onBackClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = MapDetailsScreen(
        state = state,
        units = units,
        onChartModeSelected = onChartModeSelected,
        onTripPointSelected = onTripPointSelected,
        onBackClick = onBackClick,
        onSecondaryClick = onSecondaryClick,
        modifier = modifier,
    )
}
