/*
 * Asks the ad viewer to show a rewarded ad and hands it a callback that unlocks the feature in the
 * view model only on a true result.
 */
package com.quanoria.android.apps.activities

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper

internal class ActivitiesRouteShowAds(
    private val model: ActivitiesViewModel,
) : () -> Unit {
    override fun invoke() {
        // requireNotNull throws IllegalArgumentException if no ad viewer is set.
        requireNotNull(AdvertHelper.adViewer).showRewardedAd(
            null,
            true,
            true,
            ActivitiesRouteFeatureUnlocked(model),
        )
    }
}
