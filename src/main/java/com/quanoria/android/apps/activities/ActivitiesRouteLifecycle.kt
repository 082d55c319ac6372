/*
 * Lifecycle observer function that logs the activities screen view to analytics each time the
 * owner reaches ON_RESUME, so each return to the screen logs it again.
 */
package com.quanoria.android.apps.activities

import analytics.AnalyticsProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import tracking.AnalyticsTracker

internal object ActivitiesRouteLifecycle : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(
        owner: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> AnalyticsTracker.trackEvent(AnalyticsProvider.current, "TrackerAndroid_Screen_Activities")
            else -> Unit
        }
    }
}
