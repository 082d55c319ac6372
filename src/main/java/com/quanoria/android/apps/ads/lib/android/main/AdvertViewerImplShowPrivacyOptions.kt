package com.quanoria.android.apps.ads.lib.android.main

import androidx.fragment.app.FragmentActivity as BillingActivity
import com.quanoria.android.apps.base.ui.lib.android.util.showActivityErrorDialog
import com.quanoria.android.apps.skipal.R
import ads.tracking.TrackingHolder

/**
 * Shows the privacy options form via [TrackingHolder] and reports a failure to the user.
 */
suspend fun BillingActivity.showPrivacyOptions() {
    val trackingService = TrackingHolder.tracker
    // Only failure is handled; on success this returns silently, and the error dialog also
    // receives the throwable.
    trackingService.showPrivacyOptions(this).onFailure {
        showActivityErrorDialog(
            getString(R.string.failedToLoadDataLong),
            it,
        )
    }
}
