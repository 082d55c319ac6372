/*
 * Sends a screen-view analytics event each time the quick rides route resumes.
 */
package com.quanoria.android.apps.activitydetailsquickrides

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsProvider
import tracking.AnalyticsTracker

@Suppress("FunctionName")
internal fun QuickRidesRouteEventListener(
    @Suppress("UNUSED_PARAMETER") owner: LifecycleOwner,
    event: Lifecycle.Event
) {
    when (event) {
        // Only ON_RESUME is tracked, so every return to the resumed state counts again. All other
        // events fall through and are ignored.
        Lifecycle.Event.ON_RESUME -> AnalyticsTracker.trackEvent(
            analytics = AnalyticsProvider.current,
            eventName = "TrackerAndroid_Screen_ActivityDetailsQuickRides"
        )
        else -> Unit
    }
}
