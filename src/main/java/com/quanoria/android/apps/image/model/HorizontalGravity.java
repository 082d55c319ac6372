/*
 * Three horizontal placements, leading to trailing. getEntries returns an entries list built once
 * at class load.
 */
package com.quanoria.android.apps.image.model;

import kotlin.enums.EnumEntriesKt;

public enum HorizontalGravity {
    LEADING,
    CENTER,
    TRAILING;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
