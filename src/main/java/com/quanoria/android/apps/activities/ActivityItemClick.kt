/*
 * Routes an item click through the ad viewer's showInterstitialIfNeeded and hands it a callback
 * that sends the captured item's id to onClick; the item passed to invoke is ignored.
 */
package com.quanoria.android.apps.activities

import app.activitylist.model.ActivityListUI
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper

internal class ActivityItemClick(
    private val item: ActivityListUI,
    private val onClick: (String) -> Unit,
) : (ActivityListUI) -> Unit {
    override fun invoke(it: ActivityListUI): Unit =
        requireNotNull(AdvertHelper.adViewer).showInterstitialIfNeeded(
            null,
            null,
            ActivityIdCallback(item = item, onClick = onClick),
        )
}
