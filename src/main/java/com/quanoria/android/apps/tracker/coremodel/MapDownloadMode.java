/*
 * Network choice for map downloads: Wi-Fi together with cellular, or Wi-Fi only.
 */
package com.quanoria.android.apps.tracker.coremodel;

import kotlin.enums.EnumEntriesKt;

public enum MapDownloadMode {
    WIFI_CELLULAR,
    WIFI_ONLY;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
