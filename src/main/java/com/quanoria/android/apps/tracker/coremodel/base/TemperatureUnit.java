/*
 * Enumerates two temperature units, each carrying an integer code exposed by getValue, plus a
 * shared list of both in declaration order.
 */
package com.quanoria.android.apps.tracker.coremodel.base;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TemperatureUnit {

    CELSIUS(0),
    FAHRENHEIT(1);

    private static final EnumEntries<TemperatureUnit> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TemperatureUnit> getEntries() {
        return $ENTRIES;
    }

    /**
     * CELSIUS is 0 and FAHRENHEIT is 1, equal to each constant's ordinal; fixed at construction.
     */
    private final int value;

    private TemperatureUnit(final int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
