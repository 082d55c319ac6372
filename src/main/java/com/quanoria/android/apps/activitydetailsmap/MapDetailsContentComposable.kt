/*
 * Captures what MapDetailsContent needs: the route data, display units, the chart-mode and
 * trip-point callbacks, the back action and a modifier. It renders that content when invoked, so
 * the full details view can be handed around as a @Composable () -> Unit.
 */
package com.quanoria.android.apps.activitydetailsmap

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mapdetails.MapDetailsUi
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import units.format.Display2

private class MapDetailsContentComposable(
    private val route: MapDetailsUi,
    private val displayUnits: Display2,
    private val onChartModeSelected: (ChartMode) -> Unit,
    private val onTripPointSelected: (Long) -> Unit,
    private val onBackClick: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = MapDetailsContent(
        route = route,
        displayUnits = displayUnits,
        onChartModeSelected = onChartModeSelected,
        onTripPointSelected = onTripPointSelected,
        onBackClick = onBackClick,
        modifier = modifier,
    )
}
