/*
 * Routes each chart-mode change through the ad viewer: the chosen mode is bundled into a
 * ChartModeDispatch and handed over as the callback.
 */
package com.quanoria.android.apps.activitydetailsmap

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode

class ChartModeAdsListener(
    private val onChartModeSelected: (ChartMode) -> Unit,
) : (ChartMode) -> Unit {
    override fun invoke(mode: ChartMode) {
        // Throws IllegalArgumentException when no ad viewer is set.
        requireNotNull(AdvertHelper.adViewer)
            .showInterstitialIfNeeded(null, null, ChartModeDispatch(onChartModeSelected, mode))
    }
}
