/*
 * Wraps a ShowImportDialogAction for the same state and passes it to showInterstitialIfNeeded on
 * the ad viewer. requireNotNull throws IllegalArgumentException when none is set.
 */
package com.quanoria.android.apps.history

import androidx.compose.runtime.MutableState
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper

class ShowImportDialogWithAd(
    private val showDialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        requireNotNull(AdvertHelper.adViewer).showInterstitialIfNeeded(
            null, null,
            ShowImportDialogAction(showDialogState)
        )
    }
}
