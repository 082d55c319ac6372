/*
 * Runs action through showInterstitialIfNeeded's trailing lambda; a null AdvertHelper.adViewer
 * makes requireNotNull throw before that call happens.
 */
package com.quanoria.android.apps.sytavia

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper

internal class TripStateAdActionOne(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        requireNotNull(AdvertHelper.adViewer).showInterstitialIfNeeded(null, null) {
            action()
        }
    }
}
