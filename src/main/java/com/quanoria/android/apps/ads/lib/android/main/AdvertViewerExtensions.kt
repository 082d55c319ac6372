package com.quanoria.android.apps.ads.lib.android.main

import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Unlocks a feature, showing a rewarded ad when needed.
 * Resumes with the result reported by the viewer.
 *
 * @param rewardedAdPlacement Optional placement identifier
 * @param animateIfAlreadyWatched Whether to animate if ad was previously watched
 * @param resetAdTrigger Whether to reset ad trigger
 */
suspend fun AdvertViewer.unlockFeatureIfNeeded(
    rewardedAdPlacement: String? = null,
    animateIfAlreadyWatched: Boolean = true,
    resetAdTrigger: Boolean = true,
): Boolean = suspendCancellableCoroutine { cont ->
    showRewardedAd(
        rewardedAdPlacement = rewardedAdPlacement,
        animateIfAlreadyWatched = animateIfAlreadyWatched,
        resetAdTrigger = resetAdTrigger,
        callback = { cont.resume(it) },
    )
}

/**
 * Hides ads for a duration, resuming with the result reported by the viewer.
 *
 * @param withSuccessDialog Whether to show success dialog after completion
 */
suspend fun AdvertViewer.hideAdsForDurationIfNeeded(
    withSuccessDialog: Boolean = true,
): Boolean = suspendCancellableCoroutine { cont ->
    hideAdsForDuration(withSuccessDialog) { cont.resume(it) }
}

/**
 * Shows interstitial ad when appropriate.
 *
 * @param interstitialAdPlacement Optional placement identifier
 * @param dismissDelay Optional delay before dismissal
 */
suspend fun AdvertViewer.showInterstitialAdIfNeeded(
    interstitialAdPlacement: String? = null,
    dismissDelay: Int? = null,
): Unit = suspendCancellableCoroutine { cont ->
    showInterstitialIfNeeded(
        interstitialAdPlacement = interstitialAdPlacement,
        dismissDelay = dismissDelay,
        onAdDismissed = { cont.resume(Unit) },
    )
}
