/*
 * Wraps a charts callback so that each id first goes to the ad viewer's showInterstitialIfNeeded.
 * requireNotNull throws IllegalArgumentException if AdvertHelper.adViewer is null.
 */
package com.quanoria.android.apps.activitydetails

import java.util.UUID
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper

internal class ActivityDetailsRoute3Callback(
    val callback: (UUID) -> Unit,
) : (UUID) -> Unit {
    override fun invoke(it: UUID) {
        requireNotNull(AdvertHelper.adViewer).showInterstitialIfNeeded(
            null,
            null,
            ActivityDetailsRoute3Action(callback, it)
        )
    }
}
