/*
 * Logs a premium analytics event on each click, then forwards to the premium callback.
 */
package com.quanoria.android.apps.history

import analytics.Analytics

class HistoryRouteGoToPremiumClick(
    private val onGoToPremium: () -> Unit
) : () -> Unit {
    override fun invoke() {
        Analytics.logEvent("TrackerAndroid_History_GoToPremium")
        onGoToPremium()
    }
}
