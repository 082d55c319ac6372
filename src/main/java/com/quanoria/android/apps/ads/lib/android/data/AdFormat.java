/*
 * Defines the five ad formats the library handles and exposes them as a Kotlin enum entries list
 * built once from values().
 */
package com.quanoria.android.apps.ads.lib.android.data;

import kotlin.enums.EnumEntriesKt;

public enum AdFormat {
    InterstitialAd,
    OpenAd,
    RewardedAd,
    RewardedInterstitialAd,
    BannerAd;

    private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
