/*
 * Lifecycle callback that reports a web panel screen event to the current analytics provider when
 * the owner resumes and ignores every other event.
 */
package com.quanoria.android.apps.webpanel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsProvider
import tracking.AnalyticsTracker

internal object WebPanelRouteLifecycleObserver : Function2<LifecycleOwner, Lifecycle.Event, Unit> {
  override operator fun invoke(p1: LifecycleOwner, p2: Lifecycle.Event) {
    when (p2) {
      // This runs on each ON_RESUME, so returning to the screen logs the event again.
      Lifecycle.Event.ON_RESUME -> AnalyticsTracker.trackEvent(AnalyticsProvider.current, "TrackerAndroid_Screen_WebPanel")
      else -> {}
    }
  }
}
