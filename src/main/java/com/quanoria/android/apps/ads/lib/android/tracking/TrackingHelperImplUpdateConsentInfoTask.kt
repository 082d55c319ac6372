/*
 * Refreshes consent info for the activity, then notifies listeners only if ads can now be
 * requested.
 */
package com.quanoria.android.apps.ads.lib.android.tracking

import androidx.fragment.app.FragmentActivity as BillingActivity

internal suspend fun TrackingHelperImpl.updateConsentInfoTask(activity: BillingActivity) {
    activity.requestConsentInfoUpdate()

    if (canRequestAds) notifyListeners()
}
