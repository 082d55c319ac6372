package com.quanoria.android.apps.tracker.coremodel;

import kotlin.enums.a_2;

/**
 * Constants run from NONE through increasing intervals, and getEntries keeps that order.
 */
public enum AudioCuesTime {
    NONE,
    EVERY_1_MIN,
    EVERY_5_MIN,
    EVERY_15_MIN,
    EVERY_30_MIN,
    EVERY_HOUR;

    private static final en.a_2 $ENTRIES = a_2.a(values());

    public static en.a_2 getEntries() {
        return $ENTRIES;
    }
}
