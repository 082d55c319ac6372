/*
 * A lifecycle callback that records a screen-view analytics event on each ON_RESUME and ignores
 * every other event, so the event fires again every time the owner resumes.
 */
package com.quanoria.android.apps.activitydetailssegments

import analytics.AnalyticsProvider
import tracking.AnalyticsTracker

internal object SegmentsRouteLifecycleLambda : (androidx.lifecycle.LifecycleOwner, androidx.lifecycle.Lifecycle.Event) -> Unit {
    override fun invoke(owner: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        when (event) {
            androidx.lifecycle.Lifecycle.Event.ON_RESUME -> AnalyticsTracker.trackEvent(AnalyticsProvider.current, "TrackerAndroid_Screen_ActivityDetailsSegments")
            else -> {}
        }
    }
}
