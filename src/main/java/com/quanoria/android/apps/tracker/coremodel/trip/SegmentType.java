/*
 * Names two segment types, DOWNHILL and UPHILL, each paired with a lowercase string returned by
 * getValue.
 */
package com.quanoria.android.apps.tracker.coremodel.trip;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SegmentType {
    DOWNHILL("downhill"),
    UPHILL("uphill");

    private static final EnumEntries<SegmentType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SegmentType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Equals the constant name in lowercase, e.g. "uphill" for UPHILL; assigned once by the
     * constructor.
     */
    private final String value;

    private SegmentType(final String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
