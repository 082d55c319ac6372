/*
 * Turns a RewardedInterstitialAdController into an (AdError?) -> Unit function, and each call
 * forwards the error, null included, to finishWithLog.
 */
package com.quanoria.android.apps.ads.lib.android.interstitial.rewarded

import com.google.android.gms.ads.AdError

/**
 * Обработчик ошибки — вызывает finishWithLog контроллера
 */
internal class BaseRewardedInterstitialControllerImplAdLoader2(
    private val controller: RewardedInterstitialAdController,
) : (AdError?) -> Unit {
    override fun invoke(error: AdError?) {
        controller.finishWithLog(error)
    }
}
