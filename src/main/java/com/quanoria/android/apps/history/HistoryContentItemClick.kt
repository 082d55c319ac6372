/*
 * Turns a tapped list index into a HistoryContentSelectAction and hands it to the ad viewer's
 * showInterstitialIfNeeded. The shared index is written only when that action runs. requireNotNull
 * throws when no ad viewer is set.
 */
package com.quanoria.android.apps.history

import androidx.compose.runtime.MutableIntState
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper

class HistoryContentItemClick(
    private val target: MutableIntState
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        requireNotNull(AdvertHelper.adViewer).showInterstitialIfNeeded(
            null, null,
            HistoryContentSelectAction(index, target)
        )
    }
}
