/*
 * Item callback that goes through the ad viewer's showInterstitialIfNeeded and hands it a callback
 * that selects the passed item; requireNotNull throws if no ad viewer is set.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableState
import app.activitylist.model.ActivityListUI
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper

internal class ShowInterstitialSelectCallback(
    private val selected: MutableState<ActivityListUI?>,
) : (ActivityListUI) -> Unit {
    override fun invoke(it: ActivityListUI): Unit =
        requireNotNull(AdvertHelper.adViewer).showInterstitialIfNeeded(
            null,
            null,
            SetSelectedCallback(selected, it),
        )
}
