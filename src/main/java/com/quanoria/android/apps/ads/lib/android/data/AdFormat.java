package com.quanoria.android.apps.ads.lib.android.data;

import kotlin.enums.EnumEntriesKt;

public enum AdFormat {
    InterstitialAd,
    OpenAd,
    RewardedAd,
    RewardedInterstitialAd,
    BannerAd;

    /**
     * Built once from values(), so getEntries() returns the same list on every call.
     */
    private static final en.a_2 ENTRIES = EnumEntriesKt.enumEntries(values());

    public static en.a_2 getEntries() {
        return ENTRIES;
    }
}
