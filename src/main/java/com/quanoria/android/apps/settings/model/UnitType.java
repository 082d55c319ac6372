package com.quanoria.android.apps.settings.model;

import kotlin.enums.a_2;

public enum UnitType {
    ELEVATION,
    DISTANCE,
    SPEED;

    /**
     * Built once at class load from values(), in declaration order.
     */
    private static final en.a_2 $ENTRIES = a_2.a(values());

    public static en.a_2 getEntries() {
        return $ENTRIES;
    }
}
