package com.quanoria.android.apps.history

import analytics.Analytics

private class HistoryRouteUserClick(
    private val onOpenDetails: (String) -> Unit
) : (String) -> Unit {
    /**
     * Logs first, so the event is recorded even if onOpenDetails throws.
     */
    override fun invoke(userId: String) {
        Analytics.logEvent("TrackerAndroid_History_GoToDetails")
        onOpenDetails(userId)
    }
}
