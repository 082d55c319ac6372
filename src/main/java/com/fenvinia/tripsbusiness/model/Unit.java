/*
 * Unit system with lowercase constants; getValue gives 0 for metric and 1 for imperial, matching
 * their ordinals.
 */
package com.fenvinia.tripsbusiness.model;

public enum Unit {
    metric(0),
    imperial(1);

    private final int value;

    private Unit(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
