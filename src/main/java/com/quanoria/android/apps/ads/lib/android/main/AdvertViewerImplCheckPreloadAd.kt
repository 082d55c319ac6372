package com.quanoria.android.apps.ads.lib.android.main

import utils.LayoutUtils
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
    val useCmp = AdvertHelper.getAdConfig().canShowAds()

    if (useCmp) {
        openAdController.openAdLoader.load()
    }

    val rewardedController = rewardedAdController
    // A rewarded preload needs the format enabled, no ad already loaded, and the purchase hint to
    // apply.
    val shouldPreloadRewarded = AdvertHelper.getAdConfig().canShowAds() &&
        !rewardedController.baseController.loader.isReady() &&
        AdvertHelper.getAdConfig().adFormats.contains(AdFormat.RewardedAd) &&
        LayoutUtils.canShow(rewardedController, null)

    if (shouldPreloadRewarded) {
        rewardedController.baseController.load()
    }

    val rewardedIntController = this.rewardedController
    // Unlike rewarded, this skips the enabledFormats check.
    val rewardedIntAvailable = AdvertHelper.getAdConfig().canShowAds() &&
        !rewardedIntController.baseController.loader.isReady() &&
        LayoutUtils.canShow(rewardedIntController, null)

    if (rewardedIntAvailable) {
        rewardedIntController.baseController.load()
    }

    val interstitialController = this.interstitialController
    // Skipped only when an interstitial is already loaded.
    val preloadInterstitial = AdvertHelper.getAdConfig().canShowAds() &&
        !interstitialController.baseController.loader.isReady()

    if (preloadInterstitial) {
        interstitialController.baseController.load()
    }

    // Runs whenever ads were initialized, whatever was preloaded above: banners made before
    // that start now.
    preloadTracker.banners.toList().forEach { it.start() }
}
