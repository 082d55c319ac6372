package com.quanoria.android.apps.sytavia.model;

import kotlin.enums.a_2;

import kotlin.enums.EnumEntries;

public enum GridItemSize {
    SMALL,
    MEDIUM,
    LARGE,
    HUGE;

    /**
     * Built once from values(); getEntries returns this same list on every call.
     */
    private static final EnumEntries $ENTRIES = a_2.a(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
