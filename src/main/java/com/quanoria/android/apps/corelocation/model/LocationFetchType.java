/*
 * Names three location fetch presets, each bound to a fixed LocationCriteria instance that is
 * created once along with the enum. getCriteria returns that shared instance, and getEntries
 * returns the cached list of constants in declaration order.
 */
package com.quanoria.android.apps.corelocation.model;

import location.LocationCriteria;

import kotlin.enums.EnumEntries;

public enum LocationFetchType {
    HIGH_ACCURACY(new LocationCriteria(1000L, 5.0f, true, false)),
    BALANCED(new LocationCriteria(4000L, 10.0f, false, false)),
    POWER_SAVE(new LocationCriteria(10000L, 15.0f, false, true));

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final LocationCriteria criteria;

    LocationFetchType(LocationCriteria criteria) {
        this.criteria = criteria;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final LocationCriteria getCriteria() {
        return this.criteria;
    }
}
