/*
 * Three line cap styles; getEntries returns one cached list of them in declaration order.
 */
package com.evritec.osmandcompose;

import kotlin.enums.EnumEntries;

public enum PolylineCap {
    BUTT,
    ROUND,
    SQUARE;

    private static final EnumEntries<PolylineCap> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PolylineCap> getEntries() {
        return $ENTRIES;
    }
}
