/*
 * Passes a GoToPremiumAction wrapping the premium callback to the ad viewer's
 * showInterstitialIfNeeded.
 */
package com.quanoria.android.apps.history

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper

private class GoToPremiumWithAd(
    private val onGoToPremium: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // requireNotNull throws IllegalArgumentException when no ad viewer is set.
        requireNotNull(AdvertHelper.adViewer).showInterstitialIfNeeded(
            null, null,
            GoToPremiumAction(onGoToPremium)
        )
    }
}
