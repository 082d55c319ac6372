/*
 * Stand-in for the ads SDK's reward (Google Mobile Ads, not served here).
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
