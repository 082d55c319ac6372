package com.quanoria.android.apps.ads.lib.android.main

import app.billing.BillingActivity
import com.quanoria.android.apps.base.ui.lib.android.util.showActivityErrorDialog
import com.quanoria.android.apps.skipal.R
import ads.tracking.TrackingHolder

/**
 * Shows the privacy options form via [TrackingHolder] and reports a failure to the user.
 */
suspend fun BillingActivity.showPrivacyOptions() {
    val trackingService = TrackingHolder.getTracker()
    // Only failure is handled; on success this returns silently, and the error dialog also
    // receives the throwable.
    trackingService.showPrivacyOptions(this).onFailure {
        showActivityErrorDialog(
            activity = this@showPrivacyOptions,
            customMessage = getString(R.string.failedToLoadDataLong),
            throwable = it,
        )
    }
}
