package com.quanoria.android.apps.activitydetailsmap

import androidx.compose.runtime.Composable
import app.mapdetails.MapDetailsUi
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import units.format.Display2

/**
 * Same as BottomSheetContentComposable but without a modifier, so BottomSheetContent uses its
 * default modifier.
 */
private class MapDetailsContentBottomSheet(
    private val route: MapDetailsUi,
    private val displayUnits: Display2,
    private val onChartModeSelected: (ChartMode) -> Unit,
    private val onTripPointSelected: (Long) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = BottomSheetContent(
        route = route,
        displayUnits = displayUnits,
        onChartModeSelected = onChartModeSelected,
        onTripPointSelected = onTripPointSelected,
    )
}
