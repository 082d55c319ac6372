package com.quanoria.android.apps.tracker.coremodel;

import kotlin.enums.a_2;

/**
 * getEntries lists WIFI_CELLULAR and then WIFI_ONLY, in declaration order.
 */
public enum MapDownloadMode {
    WIFI_CELLULAR,
    WIFI_ONLY;

    private static final en.a_2 $ENTRIES = a_2.a(values());

    public static en.a_2 getEntries() {
        return $ENTRIES;
    }
}
