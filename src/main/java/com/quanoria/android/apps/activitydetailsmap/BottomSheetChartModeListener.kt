/*
 * Turns an integer chart-mode index into a ChartMode and forwards it to the wrapped callback.
 */
package com.quanoria.android.apps.activitydetailsmap

import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode

class BottomSheetChartModeListener(
    private val onChartModeSelected: (ChartMode) -> Unit,
) : (Int) -> Unit {
    override fun invoke(it: Int) = onChartModeSelected(
        when (it) {
            1 -> ChartMode.ELEVATION_OVER_TIME
            2 -> ChartMode.SPEED_OVER_DISTANCE
            3 -> ChartMode.SPEED_OVER_TIME
            else -> ChartMode.ELEVATION_OVER_DISTANCE
        },
    )
}
