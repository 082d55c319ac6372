/*
 * Enumerates metric and imperial measurement systems with integer codes returned by getValue, plus
 * a shared list of both.
 */
package com.quanoria.android.apps.tracker.coremodel.base;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Unit {

    METRIC(0),
    IMPERIAL(1);

    private static final EnumEntries<Unit> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Unit> getEntries() {
        return $ENTRIES;
    }

    /**
     * Codes follow declaration order, METRIC 0 and IMPERIAL 1, so each equals the constant's
     * ordinal.
     */
    private final int value;

    private Unit(final int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
