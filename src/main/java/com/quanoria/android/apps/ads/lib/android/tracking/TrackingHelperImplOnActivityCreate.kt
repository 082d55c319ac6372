/*
 * Activity creation only triggers a consent info refresh through updateConsentInfo.
 */
package com.quanoria.android.apps.ads.lib.android.tracking

import androidx.fragment.app.FragmentActivity as BillingActivity

suspend fun TrackingHelperImpl.onActivityCreate(activity: BillingActivity) {
    updateConsentInfo(activity)
}
