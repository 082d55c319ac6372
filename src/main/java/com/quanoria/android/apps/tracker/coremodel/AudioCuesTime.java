/*
 * Time intervals for audio cues: NONE, then steps from one minute to one hour in increasing order.
 */
package com.quanoria.android.apps.tracker.coremodel;

import kotlin.enums.EnumEntriesKt;

public enum AudioCuesTime {
    NONE,
    EVERY_1_MIN,
    EVERY_5_MIN,
    EVERY_15_MIN,
    EVERY_30_MIN,
    EVERY_HOUR;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
