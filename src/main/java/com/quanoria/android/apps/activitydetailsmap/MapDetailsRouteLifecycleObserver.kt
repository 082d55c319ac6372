/*
 * Logs a screen-view analytics event for the activity details map in response to lifecycle events.
 */
package com.quanoria.android.apps.activitydetailsmap

import analytics.AnalyticsProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import tracking.AnalyticsTracker

data object MapDetailsRouteLifecycleObserver : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(
        owner: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // Every other event is ignored, so the event fires on each resume, including a return from
        // the background, not only on first display.
        if (event != Lifecycle.Event.ON_RESUME) return
        AnalyticsTracker.trackEvent(AnalyticsProvider.current, "TrackerAndroid_Screen_ActivityDetailsMap")
    }
}
