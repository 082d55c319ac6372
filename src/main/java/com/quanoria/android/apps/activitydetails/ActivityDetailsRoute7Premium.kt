/*
 * Logs the GoToPremium analytics event through the current provider before calling the premium
 * callback. No interstitial is requested on this path.
 */
package com.quanoria.android.apps.activitydetails

import analytics.AnalyticsProvider
import tracking.AnalyticsTracker

internal class ActivityDetailsRoute7Premium(
    val callback: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        AnalyticsTracker.trackEvent(
            AnalyticsProvider.current,
            "TrackerAndroid_ActivityDetails_GoToPremium"
        )
        callback()
    }
}
