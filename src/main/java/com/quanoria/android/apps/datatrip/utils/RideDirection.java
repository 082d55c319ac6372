/*
 * Three ride directions, none, downhill and uphill, with a Kotlin entries list built once from
 * values().
 */
package com.quanoria.android.apps.datatrip.utils;

import kotlin.enums.EnumEntries;

public enum RideDirection {
    NONE,
    DOWNHILL,
    UPHILL;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
