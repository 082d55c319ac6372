/*
 * Four trip states: active, paused, autopaused and history, with no values attached.
 */
package com.fenvinia.tripsbusiness.model;

public enum TripState {
    ACTIVE, PAUSED, AUTOPAUSED, HISTORY
}
