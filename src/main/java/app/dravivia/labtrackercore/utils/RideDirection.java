/*
 * Classifies movement direction as none, downhill or uphill, with no values attached.
 */
package app.dravivia.labtrackercore.utils;

public enum RideDirection {
    NONE, DOWNHILL, UPHILL
}
