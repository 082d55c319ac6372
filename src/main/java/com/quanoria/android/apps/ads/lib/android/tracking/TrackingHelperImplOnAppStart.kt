package com.quanoria.android.apps.ads.lib.android.tracking

import analytics.AnalyticsProvider
import androidx.fragment.app.FragmentActivity as BillingActivity
import tracking.AnalyticsTracker

suspend fun TrackingHelperImpl.onAppStart(activity: BillingActivity) {
    activity.requestConsentInfoUpdate()

    // Ads could not be requested yet, so the consent form is expected to show
    val show = !canRequestAds
    activity.loadAndShowConsentFormIfRequired()
        .onSuccess {
            if (show) AnalyticsTracker.trackEvent(AnalyticsProvider.current, "ShowAdsTracking")
        }.onFailure {
            if (show) AnalyticsTracker.trackEvent(AnalyticsProvider.current, "FailedShowAdsTracking")
        }
    // Re-read after the form, so listeners hear only once ads are allowed.
    if (canRequestAds) notifyListeners()
}
