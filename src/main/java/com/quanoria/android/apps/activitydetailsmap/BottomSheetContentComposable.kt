/*
 * Wraps a call to BottomSheetContent in a composable function object, holding the route, display
 * units, both selection callbacks and the modifier, so the sheet can be passed around as a plain
 * @Composable () -> Unit.
 */
package com.quanoria.android.apps.activitydetailsmap

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mapdetails.MapDetailsUi
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import units.format.Display2

private class BottomSheetContentComposable(
    private val route: MapDetailsUi,
    private val displayUnits: Display2,
    private val onChartModeSelected: (ChartMode) -> Unit,
    private val onTripPointSelected: (Long) -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = BottomSheetContent(
        route = route,
        displayUnits = displayUnits,
        onChartModeSelected = onChartModeSelected,
        onTripPointSelected = onTripPointSelected,
        modifier = modifier,
    )
}
