/*
 * Routes each segments request through AdvertHelper.adViewer, handing it a Route4Action built for
 * that id. The viewer must be non-null, or requireNotNull throws.
 */
package com.quanoria.android.apps.activitydetails

import java.util.UUID
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper

internal class ActivityDetailsRoute4Callback(
    val callback: (UUID) -> Unit,
) : (UUID) -> Unit {
    override fun invoke(it: UUID) {
        requireNotNull(AdvertHelper.adViewer).showInterstitialIfNeeded(
            null,
            null,
            ActivityDetailsRoute4Action(callback, it)
        )
    }
}
