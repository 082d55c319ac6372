/*
 * Lists the three placements a banner ad can take, with a cached entries list for iteration.
 */
package com.quanoria.android.apps.ads.lib.android.banner;

import kotlin.enums.EnumEntriesKt;

public enum BannerMode {
    Bottom,
    Inline,
    Collapsible;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
