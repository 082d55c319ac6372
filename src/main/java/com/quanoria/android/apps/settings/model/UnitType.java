/*
 * Lists three unit kinds, elevation, distance and speed, with a shared EnumEntries list in
 * declaration order.
 */
package com.quanoria.android.apps.settings.model;

import kotlin.enums.EnumEntriesKt;

public enum UnitType {
    ELEVATION,
    DISTANCE,
    SPEED;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
