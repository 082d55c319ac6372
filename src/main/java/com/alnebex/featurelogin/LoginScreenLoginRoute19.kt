/*
 * Stateless lifecycle callback that logs the account screen event through the current analytics
 * provider on ON_RESUME, so it fires again on every resume; all other events are ignored.
 */
package com.alnebex.featurelogin

import analytics.AnalyticsProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import tracking.AnalyticsTracker.trackEvent as logEvent

object LoginScreenLoginRoute19 : Function2<androidx.lifecycle.LifecycleOwner, Lifecycle.Event, Unit> {
    override fun invoke(lifecycleOwner: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME ->
                logEvent(AnalyticsProvider.current, "TrackerAndroid_Screen_Account")
            else -> {}
        }
    }
}
