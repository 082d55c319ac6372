/*
 * Export menu action that passes the ad viewer a Screen1Export for the same flag. requireNotNull
 * throws if AdvertHelper.adViewer is null.
 */
package com.quanoria.android.apps.activitydetails

import androidx.compose.runtime.MutableState
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper

internal class ActivityDetailsScreen1ExportAd(
    val state: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        requireNotNull(AdvertHelper.adViewer).showInterstitialIfNeeded(
            null,
            null,
            ActivityDetailsScreen1Export(state)
        )
    }
}
