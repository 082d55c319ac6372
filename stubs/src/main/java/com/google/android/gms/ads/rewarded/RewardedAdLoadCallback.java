/*
 * Stand-in for the ads SDK's RewardedAd load callback (Google Mobile Ads, not served here).
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
