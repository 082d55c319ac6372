/*
 * Passes an ImportAction wrapping the import callback to the ad viewer's showInterstitialIfNeeded.
 * requireNotNull throws when no ad viewer is set.
 */
package com.quanoria.android.apps.history

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper

private class ImportWithAd(
    private val onImport: () -> Unit
) : () -> Unit {
    override fun invoke() {
        requireNotNull(AdvertHelper.adViewer).showInterstitialIfNeeded(
            null, null,
            ImportAction(onImport)
        )
    }
}
