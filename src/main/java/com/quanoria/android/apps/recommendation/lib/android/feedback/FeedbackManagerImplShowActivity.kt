/*
 * Shows the feedback sheet once the activity is resumed: run suspends until the lifecycle reaches
 * RESUMED, logs a ShowFeedbackSheet event, then shows the sheet.
 */
package com.quanoria.android.apps.recommendation.lib.android.feedback

import analytics.AnalyticsProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed
import androidx.fragment.app.FragmentActivity as BillingActivity
import tracking.AnalyticsTracker

public class FeedbackManagerImplShowActivity(
  private val fragment: BillingActivity
) {
  public suspend fun run() {
    val lifecycle: Lifecycle = fragment.lifecycle
    lifecycle.withResumed<Unit> {
      // The event is logged before showing, so it is recorded even if showing fails.
      AnalyticsTracker.trackEvent(AnalyticsProvider.current, "ShowFeedbackSheet")
      // Errors while showing the sheet are ignored
      runCatching { FeedbackSheet().show(fragment.supportFragmentManager, null) }
    }
  }
}
