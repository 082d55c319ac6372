package com.quanoria.android.apps.tracker.coremodel;

import kotlin.enums.a_2;

/**
 * getEntries lists REAL_TIME and then ACTIVITY_TIME, in declaration order.
 */
public enum ChartTimeMode {
    REAL_TIME,
    ACTIVITY_TIME;

    private static final en.a_2 $ENTRIES = a_2.a(values());

    public static en.a_2 getEntries() {
        return $ENTRIES;
    }
}
