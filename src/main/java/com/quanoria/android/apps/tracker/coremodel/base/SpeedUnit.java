/*
 * Enumerates five speed units, each paired with an integer code that getValue returns, plus a
 * shared list of all units in declaration order.
 */
package com.quanoria.android.apps.tracker.coremodel.base;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SpeedUnit {

    KNOT(0),
    M_S(1),
    FT_S(2),
    MPH(3),
    KM_H(4);

    private static final EnumEntries<SpeedUnit> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SpeedUnit> getEntries() {
        return $ENTRIES;
    }

    /**
     * Codes run 0 to 4 in declaration order, so each equals the constant's ordinal; e.g. KM_H
     * gives 4.
     */
    private final int value;

    private SpeedUnit(final int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
