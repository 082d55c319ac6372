package com.quanoria.android.apps.activitydetails

import analytics.AnalyticsProvider
import helpers.AnalyticsExtensions
import java.util.UUID

internal class ActivityDetailsRoute3Action(
    val callback: (UUID) -> Unit,
    val activityId: UUID,
) : Function0<Unit> {
    override fun invoke() {
        // Logged before the callback runs, so the event is recorded even if navigation throws.
        AnalyticsExtensions.logEvent(
            AnalyticsProvider.instance,
            "TrackerAndroid_ActivityDetails_ShowCharts"
        )
        callback(activityId)
    }
}
