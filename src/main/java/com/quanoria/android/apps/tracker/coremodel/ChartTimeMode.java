/*
 * The two time bases offered for charts, real time and activity time, in that declaration order.
 */
package com.quanoria.android.apps.tracker.coremodel;

import kotlin.enums.EnumEntriesKt;

public enum ChartTimeMode {
    REAL_TIME,
    ACTIVITY_TIME;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
