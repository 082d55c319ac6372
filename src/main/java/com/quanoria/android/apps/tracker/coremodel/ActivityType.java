/*
 * Activity kinds, each paired with a lowercase string returned by getValue.
 */
package com.quanoria.android.apps.tracker.coremodel;

import kotlin.enums.EnumEntriesKt;

public enum ActivityType {
    WALKING("walking"),
    RUNNING("running"),
    HIKING("hiking"),
    CYCLING("cycling"),
    SKIING("skiing"),
    SKITOURING("skitouring"),
    SNOWBOARDING("snowboarding"),
    SPLITBOARDING("splitboarding"),
    ROAD_BIKE("roadbike"),
    MTB("mtb"),
    E_BIKE("e_bike"),
    GRAVEL_BIKE("gravelbike"),
    DOWNHILL("downhill");

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Mostly the name lowercased with underscores dropped (ROAD_BIKE gives "roadbike"), but E_BIKE
     * keeps its underscore as "e_bike".
     */
    private final String value;

    ActivityType(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
