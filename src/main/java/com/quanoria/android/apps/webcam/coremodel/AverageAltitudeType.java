/*
 * Enumerates six averaged-altitude kinds, ending with UNKNOWN_NOT_ACCURATE. getEntries returns one
 * list built from values() at class load, in declaration order.
 */
package com.quanoria.android.apps.webcam.coremodel;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum AverageAltitudeType {
    GPS_BAROMETER,
    NETWORK_BAROMETER,
    GPS,
    NETWORK,
    BAROMETER,
    UNKNOWN_NOT_ACCURATE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
