/*
 * Stand-in for the ads SDK's RewardedInterstitialAd load callback (Google Mobile Ads, not served here).
 */
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedInterstitialAdLoadCallback extends AdLoadCallback<RewardedInterstitialAd> {
}
