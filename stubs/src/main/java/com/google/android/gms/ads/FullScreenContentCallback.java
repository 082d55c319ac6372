/*
 * Stand-in for the ads SDK's full-screen callback (Google Mobile Ads, not served here); written
 * from the ad library's calls.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
