/*
 * Forwards each chart-mode choice to the view model's chartModeSelected, so UI code needs only a
 * plain callback.
 */
package com.quanoria.android.apps.activitydetailsmap

import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode

class MapDetailsRouteChartModeListener(
    private val viewModel: ActivityDetailsMapViewModel,
) : (ChartMode) -> Unit {
    override fun invoke(it: ChartMode) = viewModel.chartModeSelected(it)
}
