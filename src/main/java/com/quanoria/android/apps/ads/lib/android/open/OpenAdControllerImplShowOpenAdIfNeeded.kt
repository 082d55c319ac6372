/*
 * Waits until the owner's lifecycle is at least STARTED, then has openAdLoader show the ad on the
 * given activity.
 */
package com.quanoria.android.apps.ads.lib.android.open

import androidx.lifecycle.withStarted
import androidx.fragment.app.FragmentActivity as BillingActivity

suspend fun OpenAdController.showOpenAdIfNeeded(owner: BillingActivity, activity: BillingActivity) {
    owner.withStarted {
        openAdLoader.showAd(activity)
    }
}
