/*
 * Binds one ChartMode to a callback so it can be delivered later as a no-argument action, as
 * ChartModeAdsListener does.
 */
package com.quanoria.android.apps.activitydetailsmap

import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode

class ChartModeDispatch(
    private val onChartModeSelected: (ChartMode) -> Unit,
    private val mode: ChartMode,
) : () -> Unit {
    override fun invoke() = onChartModeSelected(mode)
}
