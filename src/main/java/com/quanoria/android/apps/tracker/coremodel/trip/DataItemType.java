/*
 * Enumerates 32 trip data item types, each tagged with a distinct numeric string that getValue
 * returns; getEntries gives all constants in declaration order from a list built once at class
 * load.
 */
package com.quanoria.android.apps.tracker.coremodel.trip;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DataItemType {
    TOTAL_TIME("1"),
    TOTAL_DISTANCE("2"),
    AVG_PACE("3"),
    MAX_SPEED("4"),
    RIDES("5"),
    LIFTS("6"),
    SKI_VERTICAL("7"),
    ELEVATION_GAIN("8"),
    SKI_TIME("9"),
    UPHILL_TIME("10"),
    REST_TIME("11"),
    SKI_DISTANCE("12"),
    UPHILL_DISTANCE("13"),
    AVG_SPEED("14"),
    HIGHEST_ALTITUDE("15"),
    LOWEST_ALTITUDE("16"),
    DESCENTS("17"),
    CLIMBS("18"),
    VERTICAL("19"),
    DESCENTS_TIME("20"),
    CLIMBING_TIME("21"),
    DESCENTS_DISTANCE("22"),
    CLIMBING_DISTANCE("23"),
    BURNED_CALORIES("24"),
    SEGMENTS_TOTAL("25"),
    SEGMENTS_LONGEST_DURATION("26"),
    SEGMENTS_LONGEST_DISTANCE("27"),
    SEGMENTS_BIGGEST_ELEVATION_GAIN("28"),
    SEGMENTS_HIGHEST_SPEED("29"),
    START_TIME("30"),
    END_TIME("31"),
    CURRENT_ALTITUDE("32");

    private static final EnumEntries<DataItemType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DataItemType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Holds the decimal text of ordinal plus one, from "1" for TOTAL_TIME to "32" for
     * CURRENT_ALTITUDE; the strings are fixed per constant, so reordering constants keeps them but
     * breaks that correspondence.
     */
    private final String value;

    private DataItemType(final String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
