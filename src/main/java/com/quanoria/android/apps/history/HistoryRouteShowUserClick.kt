/*
 * Logs the show-user analytics event on each click, then forwards to the account callback.
 */
package com.quanoria.android.apps.history

import analytics.Analytics

class HistoryRouteShowUserClick(
    private val onShowUser: () -> Unit
) : () -> Unit {
    override fun invoke() {
        Analytics.logEvent("TrackerAndroid_History_ShowUser")
        onShowUser()
    }
}
