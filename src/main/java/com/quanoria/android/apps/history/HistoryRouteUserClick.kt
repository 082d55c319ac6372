/*
 * Handles a tap on a list row by logging a details event. It then opens details with the row's
 * activityId converted to a string, the form onOpenDetails accepts.
 */
package com.quanoria.android.apps.history

import analytics.Analytics
import app.activitylist.model.ActivityListUI

class HistoryRouteUserClick(
    private val onOpenDetails: (String) -> Unit
) : (ActivityListUI) -> Unit {
    override fun invoke(item: ActivityListUI) {
        Analytics.logEvent("TrackerAndroid_History_GoToDetails")
        onOpenDetails(item.activityId.toString())
    }
}
