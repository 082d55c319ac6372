/*
 * Requires a non-null AdvertHelper.adViewer, then sets state to true only inside the lambda given
 * to showInterstitialIfNeeded.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.MutableState
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper

internal class TripStateAdSetTrue(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        requireNotNull(AdvertHelper.adViewer).showInterstitialIfNeeded(null, null) {
            state.value = true
        }
    }
}
