/*
 * Holds the bottom sheet's inputs and renders ActivityDetailsMapScreenKt.BottomSheetContent when
 * invoked as a composable lambda.
 */
package com.quanoria.android.apps.activitydetailsmap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.mapdetails.MapDetailsUi
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import units.format.Display2

class MapDetailsContentBottomSheet(
    private val route: MapDetailsUi,
    private val displayUnits: Display2,
    private val onChartModeSelected: (ChartMode) -> Unit,
    private val onTripPointSelected: (Long) -> Unit,
) : @Composable () -> Unit {
    /**
     * Unlike BottomSheetContentComposable, no modifier is forwarded: null is passed in its place,
     * and the composer comes from the calling composition.
     */
    @Composable
    override fun invoke() = ActivityDetailsMapScreenKt.BottomSheetContent(
        route, displayUnits, onChartModeSelected, onTripPointSelected, null, currentComposer, 0, 16,
    )
}
