package com.quanoria.android.apps.tracker.coremodel;

import kotlin.enums.a_2;

/**
 * Each constant carries its own number, so reordering still leaves SYSTEM 0, LIGHT 1 and DARK 2.
 */
public enum ThemeMode {
    SYSTEM(0),
    LIGHT(1),
    DARK(2);

    private static final en.a_2 $ENTRIES = a_2.a(values());
    private final int value;

    ThemeMode(int value) {
        this.value = value;
    }

    public static en.a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
