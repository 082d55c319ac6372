/*
 * Eight activity kinds, each paired with a lowercase string that getValue returns.
 */
package com.fenvinia.tripsbusiness.model;

public enum ActivityType {

    WALKING("walking"),
    RUNNING("running"),
    HIKING("hiking"),
    CYCLING("cycling"),
    SKIING("skiing"),
    SKITOURING("skitouring"),
    SNOWBOARDING("snowboarding"),
    SPLITBOARDING("splitboarding");

    /**
     * Equals the constant's name in lowercase; for example, SKITOURING gives skitouring.
     */
    private final String value;

    private ActivityType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

}
