/*
 * Stand-in for the ads SDK's AdMob adapter class (Google Mobile Ads, not served here), which
 * requests name as the receiver of their extras.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
