/*
 * Opens the privacy options dialog through the ad viewer's interstitial call, passing
 * ShowDialogAction as the callback that sets the dialog flag.
 */
package com.quanoria.android.apps.main

import androidx.compose.runtime.MutableState
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper

class PrivacyOptionsAction(
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // requireNotNull throws IllegalArgumentException if no ad viewer has been set.
        requireNotNull(AdvertHelper.adViewer).showInterstitialIfNeeded(null, null, ShowDialogAction(showDialog))
    }
}
