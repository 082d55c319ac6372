/*
 * Lifecycle event callback that records a progress screen view each time its owner resumes; every
 * other event is ignored, so each return to the screen counts again.
 */
package com.quanoria.android.apps.progress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import tracking.AnalyticsTracker
import analytics.AnalyticsProvider

object ProgressResumeTracker: (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                AnalyticsTracker.trackEvent(AnalyticsProvider.current, "TrackerAndroid_Screen_Progress")
            }
            else -> {}
        }

    }
}
