/*
 * Two string-valued keys. getValue returns the string each constant was built with, and getEntries
 * returns the cached list of both constants in declaration order.
 */
package com.quanoria.android.apps.tracker.legacypreferences.extension;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum PreferenceKey {
    ACCESS_TOKEN("access_token"),
    CURRENT_USER_ID("current_user_id");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    PreferenceKey(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
