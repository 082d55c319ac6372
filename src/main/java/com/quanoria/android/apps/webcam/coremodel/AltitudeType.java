/*
 * Enumerates four altitude sources. getEntries returns one list built from values() at class load,
 * in declaration order.
 */
package com.quanoria.android.apps.webcam.coremodel;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum AltitudeType {
    GPS,
    NETWORK,
    BAROMETER,
    AVERAGE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
