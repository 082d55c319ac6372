/*
 * Hands action to showInterstitialIfNeeded as its trailing lambda; requireNotNull throws
 * IllegalArgumentException first when adViewer is null.
 */
package com.quanoria.android.apps.sytavia

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper

internal class SheetListAdActionOne(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        requireNotNull(AdvertHelper.adViewer).showInterstitialIfNeeded(null, null) {
            action()
        }
    }
}
