package com.quanoria.android.apps.tracker.coremodel;

import kotlin.enums.a_2;

/**
 * Each constant carries its own int, so reordering keeps ADVANCED at 0 through BOAT at 3.
 */
public enum TripUIDisplayType {
    ADVANCED(0),
    SIMPLE(1),
    MAP(2),
    BOAT(3);

    private static final en.a_2 $ENTRIES = a_2.a(values());
    private final int value;

    TripUIDisplayType(int value) {
        this.value = value;
    }

    public static en.a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
