/*
 * Lists the five coordinate display formats, DMS through MGRS; getEntries returns one list of them
 * in declaration order, built once when the class loads.
 */
package com.quanoria.android.apps.tracker.coremodel.base;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CoordinatesDisplayFormat {
    DMS,
    DMM,
    DD,
    UTM,
    MGRS;

    private static final EnumEntries<CoordinatesDisplayFormat> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CoordinatesDisplayFormat> getEntries() {
        return $ENTRIES;
    }
}
