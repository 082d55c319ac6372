/*
 * Ways of displaying a trip, each carrying an int value.
 */
package com.quanoria.android.apps.tracker.coremodel;

import kotlin.enums.EnumEntriesKt;

public enum TripUIDisplayType {
    ADVANCED(0),
    SIMPLE(1),
    MAP(2),
    BOAT(3);

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The values run from 0 to 3 and match the ordinals, though getValue reads this stored field
     * rather than ordinal().
     */
    private final int value;

    TripUIDisplayType(int value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
