/*
 * Three zoom button modes, ALWAYS, NEVER and SHOW_AND_FADEOUT; getEntries returns one cached list
 * of them in that order.
 */
package com.evritec.osmandcompose;

import kotlin.enums.EnumEntries;

public enum ZoomButtonVisibility {
    ALWAYS,
    NEVER,
    SHOW_AND_FADEOUT;

    private static final EnumEntries<ZoomButtonVisibility> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ZoomButtonVisibility> getEntries() {
        return $ENTRIES;
    }
}
