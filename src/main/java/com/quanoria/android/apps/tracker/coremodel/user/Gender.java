/*
 * Enumerates three gender options, each with a lowercase string code that getValue returns.
 */
package com.quanoria.android.apps.tracker.coremodel.user;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Gender {

    MALE("male"),
    FEMALE("female"),
    NOT_SPECIFIED("not_specified");

    private static final EnumEntries<Gender> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Gender> getEntries() {
        return $ENTRIES;
    }

    /**
     * The code is the constant name lowercased with the underscore kept: NOT_SPECIFIED maps to
     * "not_specified".
     */
    private final String value;

    private Gender(final String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
