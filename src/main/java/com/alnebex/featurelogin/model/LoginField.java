/*
 * Names the two login form fields, EMAIL then PASSWORD; getEntries returns one list of them, built
 * once in that order.
 */
package com.alnebex.featurelogin.model;

import kotlin.enums.EnumEntries;

public enum LoginField {
    EMAIL,
    PASSWORD;

    private static final EnumEntries<LoginField> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LoginField> getEntries() {
        return $ENTRIES;
    }
}
