/*
 * Span choices of a week, a month, a year or everything, listed from shortest to longest.
 */
package com.quanoria.android.apps.tracker.coremodel;

import kotlin.enums.EnumEntriesKt;

public enum TimeSpanOption {
    WEEK,
    MONTH,
    YEAR,
    ALL;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
