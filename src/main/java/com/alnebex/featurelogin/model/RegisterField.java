/*
 * Names the five registration form fields in order; getEntries returns a single list of them,
 * built once from values() when the enum loads.
 */
package com.alnebex.featurelogin.model;

import kotlin.enums.EnumEntries;

public enum RegisterField {
    NAME,
    SURNAME,
    EMAIL,
    PASSWORD,
    CONFIRM_PASSWORD;

    private static final EnumEntries<RegisterField> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RegisterField> getEntries() {
        return $ENTRIES;
    }
}
