/*
 * Distance intervals for audio cues: NONE, then steps from 100 m to 10 km in increasing order, so
 * ordinal order follows distance.
 */
package com.quanoria.android.apps.tracker.coremodel;

import kotlin.enums.EnumEntriesKt;

public enum AudioCuesDistance {
    NONE,
    EVERY_100_M,
    EVERY_200_M,
    EVERY_500_M,
    EVERY_1_KM,
    EVERY_2_KM,
    EVERY_5_KM,
    EVERY_10_KM;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
