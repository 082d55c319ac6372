/*
 * Requires a non-null AdvertHelper.adViewer, then gives action to showInterstitialIfNeeded as its
 * last lambda, with both other arguments null.
 */
package com.quanoria.android.apps.sytavia

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper

internal class SheetListAdActionTwo(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        requireNotNull(AdvertHelper.adViewer).showInterstitialIfNeeded(null, null) {
            action()
                }
    }
}
