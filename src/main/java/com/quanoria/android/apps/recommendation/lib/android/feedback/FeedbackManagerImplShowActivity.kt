package com.quanoria.android.apps.recommendation.lib.android.feedback

import analytics.AnalyticsTarget
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed
import androidx.fragment.app.FragmentActivity as BillingActivity
import tracking.EventTracker

public class FeedbackManagerImplShowActivity(
  private val fragment: BillingActivity
) {
  public suspend fun run() {
    val lifecycle: Lifecycle = fragment.getLifecycle()
    // Runs once the activity is resumed; the event is tracked even when showing the sheet then
    // fails.
    lifecycle.withResumed<Unit> {
      EventTracker.track(AnalyticsTarget.DEFAULT, "ShowFeedbackSheet")
      // Errors while showing the sheet are ignored
      runCatching { FeedbackSheet().show(fragment.supportFragmentManager, null) }
    }
  }
}
