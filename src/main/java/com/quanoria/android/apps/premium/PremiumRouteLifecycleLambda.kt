/*
 * Logs the premium screen event through the current analytics provider on every ON_RESUME of its
 * owner. Each return to the resumed state logs again, and all other events do nothing.
 */
package com.quanoria.android.apps.premium

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.functions.Function2
import analytics.AnalyticsProvider
import tracking.AnalyticsTracker

internal class PremiumRouteLifecycleLambda : Function2<LifecycleOwner, Lifecycle.Event, Unit> {
  override fun invoke(p1: LifecycleOwner, p2: Lifecycle.Event) {
    when (p2) {
      Lifecycle.Event.ON_RESUME -> {
        // The provider is read when the event arrives, not when the instance is created.
        AnalyticsTracker.trackEvent(AnalyticsProvider.current, "TrackerAndroid_Screen_Premium")
      }
      else -> {
        Unit
      }
    }
  }

  companion object {
    public val instance: PremiumRouteLifecycleLambda = PremiumRouteLifecycleLambda()
  }
}
