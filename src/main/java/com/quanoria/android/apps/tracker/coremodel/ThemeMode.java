/*
 * Theme choices of system, light or dark, each carrying an int value.
 */
package com.quanoria.android.apps.tracker.coremodel;

import kotlin.enums.EnumEntriesKt;

public enum ThemeMode {
    SYSTEM(0),
    LIGHT(1),
    DARK(2);

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The values 0, 1 and 2 equal the ordinals, though getValue returns this stored field, not
     * ordinal().
     */
    private final int value;

    ThemeMode(int value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
