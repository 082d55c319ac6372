package com.quanoria.android.apps.tracker.coremodel;

import kotlin.enums.a_2;

/**
 * Declaration order, from WEEK to ALL, is the order getEntries returns.
 */
public enum TimeSpanOption {
    WEEK,
    MONTH,
    YEAR,
    ALL;

    private static final en.a_2 $ENTRIES = a_2.a(values());

    public static en.a_2 getEntries() {
        return $ENTRIES;
    }
}
