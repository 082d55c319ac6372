package com.quanoria.android.apps.ads.lib.android.tracking

import analytics.AnalyticsProvider
import analytics.analytics
import androidx.fragment.app.FragmentActivity as BillingActivity
import app.trips.logEvent

suspend fun TrackingHelperImpl.onAppStart(activity: BillingActivity) {
    activity.requestConsentInfoUpdate()

    // Ads could not be requested yet, so the consent form is expected to show
    val show = !canRequestAds
    activity.loadAndShowConsentFormIfRequired()
        .onSuccess {
            if (show) AnalyticsProvider.analytics.logEvent("ShowAdsTracking")
        }.onFailure {
            if (show) AnalyticsProvider.analytics.logEvent("FailedShowAdsTracking")
        }
    // Re-read after the form, so listeners hear only once ads are allowed.
    if (canRequestAds) notifyListeners()
}
