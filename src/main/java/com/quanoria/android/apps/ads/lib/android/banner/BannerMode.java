package com.quanoria.android.apps.ads.lib.android.banner;

import kotlin.enums.a_2;

public enum BannerMode {
    Bottom,
    Inline,
    Collapsible;

    /**
     * Built once from values(), so the entries keep declaration order.
     */
    private static final en.a_2 $ENTRIES = a_2.a(values());

    public static en.a_2 getEntries() {
        return $ENTRIES;
    }
}
