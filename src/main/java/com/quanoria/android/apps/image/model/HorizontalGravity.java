package com.quanoria.android.apps.image.model;

import kotlin.enums.a_2;

public enum HorizontalGravity {
    LEADING,
    CENTER,
    TRAILING;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final en.a_2 $ENTRIES = a_2.a(values());

    public static en.a_2 getEntries() {
        return $ENTRIES;
    }
}
