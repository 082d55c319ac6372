/*
 * Stand-in for the ads SDK's InterstitialAd load callback (Google Mobile Ads, not served here).
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
