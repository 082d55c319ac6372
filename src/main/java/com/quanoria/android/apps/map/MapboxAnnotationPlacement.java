/*
 * Lists two annotation positions; getEntries returns one list built once from values(), in
 * declaration order.
 */
package com.quanoria.android.apps.map;

import kotlin.enums.EnumEntries;

public enum MapboxAnnotationPlacement {
    BOTTOM_START,
    TOP_END;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
