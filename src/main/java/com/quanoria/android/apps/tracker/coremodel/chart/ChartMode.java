/*
 * Lists five chart modes carrying no extra data; getEntries returns the same list of them, in
 * declaration order, on every call.
 */
package com.quanoria.android.apps.tracker.coremodel.chart;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChartMode {
    ELEVATION_OVER_DISTANCE,
    ELEVATION_OVER_TIME,
    SPEED_OVER_DISTANCE,
    SPEED_OVER_TIME,
    DISTANCE_OVER_DAYS;

    private static final EnumEntries<ChartMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ChartMode> getEntries() {
        return $ENTRIES;
    }
}
