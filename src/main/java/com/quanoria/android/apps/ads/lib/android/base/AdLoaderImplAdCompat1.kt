/*
 * Forwards an ad load outcome, a LoadAdError or null, straight to the given loader's
 * deliverResult.
 */
package com.quanoria.android.apps.ads.lib.android.base

import com.google.android.gms.ads.LoadAdError

internal class AdLoaderImplAdCompat1(private val receiver: AdLoader) : Function1<LoadAdError?, Unit> {
    override fun invoke(error: LoadAdError?) {
        receiver.deliverResult(error)
    }
}
