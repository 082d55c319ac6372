/*
 * Lifecycle callback that sends one screen-view analytics event through the current provider each
 * time the owner reaches ON_RESUME. Every return to the screen is therefore counted again, and all
 * other lifecycle events do nothing.
 */
package com.quanoria.android.apps.activitydetailscharts

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsProvider
import tracking.AnalyticsTracker

object ChartsRouteLambda1 : (LifecycleOwner, Lifecycle.Event) -> Unit {
  override fun invoke(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      Lifecycle.Event.ON_RESUME -> {
        AnalyticsTracker.trackEvent(AnalyticsProvider.current, "TrackerAndroid_Screen_ActivityDetailsCharts")
      }

      else -> {}
    }
  }
}
