/*
 * Continuation for segments. It logs the ShowSegments analytics event through the current
 * provider, then calls the callback with the activity id captured at construction.
 */
package com.quanoria.android.apps.activitydetails

import analytics.AnalyticsProvider
import tracking.AnalyticsTracker
import java.util.UUID

internal class ActivityDetailsRoute4Action(
    val callback: (UUID) -> Unit,
    val activityId: UUID,
) : Function0<Unit> {
    override fun invoke() {
        AnalyticsTracker.trackEvent(
            AnalyticsProvider.current,
            "TrackerAndroid_ActivityDetails_ShowSegments"
        )
        callback(activityId)
    }
}
