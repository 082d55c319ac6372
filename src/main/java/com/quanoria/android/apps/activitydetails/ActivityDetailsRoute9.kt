/*
 * Handles lifecycle events for the activity details screen. It may ask for a review when the owner
 * is created, logs a screen event on each resume, and ignores all other events.
 */
package com.quanoria.android.apps.activitydetails

import analytics.AnalyticsProvider
import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import helpers.AnalyticsExtensions
import app.util2.AppUtils

internal class ActivityDetailsRoute9(
    val context: Context,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // The review request needs an Activity, so a context of any other kind is silently
            // skipped.
            Lifecycle.Event.ON_CREATE -> {
                (context as? Activity)?.let { activity ->
                    AppUtils.maybeRequestReview(activity)
                }
            }
            Lifecycle.Event.ON_RESUME -> {
                AnalyticsExtensions.logEvent(
                    AnalyticsProvider.instance,
                    "TrackerAndroid_Screen_ActivityDetails"
                )
            }
            else -> {}
        }
    }
}
