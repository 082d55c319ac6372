package com.quanoria.android.apps.ads.lib.android.main

import app.layout.LayoutUtils
import com.quanoria.android.apps.ads.lib.android.data.AdFormat
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper

/**
 * Preloads ads once [AdvertHelper] reports that ads may be loaded.
 *
 * Supports:
 * - App Open Ads
 * - Rewarded Ads
 * - Rewarded Interstitial Ads
 * - Interstitial Ads
 */
internal suspend fun AdvertViewer.checkPreloadAd() {
    // Stops before touching any controller when ads cannot be initialized.
    if (!AdvertHelper.initializeAdsIfNeeded()) return

    val openAdController = openController
    val useCmp = AdvertHelper.adConfig.isCmpAvailable

    if (useCmp) {
        openAdController.openAdLoader.loadAd()
    }

    val rewardedController = rewardedAdController
    // A rewarded preload needs the format enabled, no ad already loaded, and the purchase hint to
    // apply.
    val shouldPreloadRewarded = AdvertHelper.adConfig.isCmpAvailable &&
        !rewardedController.controller.loader.isLoaded() &&
        AdvertHelper.adConfig.enabledFormats.contains(AdFormat.RewardedAd) &&
        LayoutUtils.shouldDisplayPurchaseHint(rewardedController, null)

    if (shouldPreloadRewarded) {
        rewardedController.controller.loadAdIfInternet()
    }

    val rewardedIntController = rewardedInterstitialController
    // Unlike rewarded, this skips the enabledFormats check.
    val rewardedIntAvailable = AdvertHelper.adConfig.isCmpAvailable &&
        !rewardedIntController.controller.loader.isLoaded() &&
        LayoutUtils.shouldDisplayPurchaseHint(rewardedIntController, null)

    if (rewardedIntAvailable) {
        rewardedIntController.controller.loadAdIfInternet()
    }

    val interstitialController = this.interstitialController
    // Skipped only when an interstitial is already loaded.
    val showInterstitial = AdvertHelper.adConfig.isCmpAvailable &&
        !interstitialController.controller.loader.isLoaded()

    if (showInterstitial) {
        interstitialController.showInterstitialIfNeeded(null, null)
    }

    // Runs whenever ads were initialized, whatever was preloaded above.
    preloadNotifier.runOnMainLooper()
}
