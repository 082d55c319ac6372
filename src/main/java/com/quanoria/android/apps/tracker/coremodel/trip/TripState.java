/*
 * Lists four trip states, ACTIVE through HISTORY, with no attached data; getEntries returns one
 * shared list of them in declaration order.
 */
package com.quanoria.android.apps.tracker.coremodel.trip;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TripState {
    ACTIVE,
    PAUSED,
    AUTOPAUSED,
    HISTORY;

    private static final EnumEntries<TripState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TripState> getEntries() {
        return $ENTRIES;
    }
}
