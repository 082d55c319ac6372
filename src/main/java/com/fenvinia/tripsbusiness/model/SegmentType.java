/*
 * Segment direction, downhill or uphill, each paired with a lowercase string that getValue
 * returns.
 */
package com.fenvinia.tripsbusiness.model;

public enum SegmentType {

    DOWNHILL("downhill"), UPHILL("uphill");

    private final String value;

    private SegmentType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

}
