/*
 * Gender options, each paired with a lowercase string that getValue returns.
 */
package com.fenvinia.tripsbusiness.model;

public enum Gender {
    MALE("male"),
    FEMALE("female"),
    NOT_SPECIFIED("not_specified");

    /**
     * For NOT_SPECIFIED the string keeps the underscore, giving not_specified.
     */
    private final String value;

    private Gender(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
