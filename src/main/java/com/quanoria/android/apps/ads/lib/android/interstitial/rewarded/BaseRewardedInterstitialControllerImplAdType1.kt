/*
 * Turns a RewardedInterstitialAdController into a no-argument function, so invoking it as a reward
 * callback calls onRewarded.
 */
package com.quanoria.android.apps.ads.lib.android.interstitial.rewarded

/**
 * Обработчик награды — вызывает onRewarded контроллера
 */
internal class BaseRewardedInterstitialControllerImplAdType1(
    private val controller: RewardedInterstitialAdController,
) : () -> Unit {
    override fun invoke() {
        controller.onRewarded()
    }
}
