package com.quanoria.android.apps.activitydetails

import analytics.AnalyticsProvider
import helpers.AnalyticsExtensions

internal class ActivityDetailsRoute7Premium(
    val callback: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // The premium event is always logged first, then the callback runs with no ad step.
        AnalyticsExtensions.logEvent(
            AnalyticsProvider.instance,
            "TrackerAndroid_ActivityDetails_GoToPremium"
        )
        callback()
    }
}
