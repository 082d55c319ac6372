/*
 * Turns an InterstitialController into an (AdError?) -> Unit function whose call hands the error,
 * null included, to finishWithLog.
 */
package com.quanoria.android.apps.ads.lib.android.interstitial

import com.google.android.gms.ads.AdError

/**
 * Обработчик ошибки — вызывает finishWithLog контроллера
 */
internal class InterstitialControllerImplAdLoader2(
    private val controller: InterstitialController,
) : (AdError?) -> Unit {
    override fun invoke(error: AdError?) {
        controller.finishWithLog(error)
    }
}
