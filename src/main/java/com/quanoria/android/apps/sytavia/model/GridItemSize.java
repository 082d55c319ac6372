/*
 * Four ordered size levels from SMALL to HUGE; getEntries returns a list of them that is built
 * once at class load.
 */
package com.quanoria.android.apps.sytavia.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum GridItemSize {
    SMALL,
    MEDIUM,
    LARGE,
    HUGE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
