/*
 * Routes through the ad viewer's showInterstitialIfNeeded with a callback that sets the boolean
 * state to true; requireNotNull throws if no ad viewer is set.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableState
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper

internal class ShowInterstitialAndSetTrue(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        requireNotNull(AdvertHelper.adViewer).showInterstitialIfNeeded(
            null,
            null,
            SetTrueCallback(state),
        )
    }
}
