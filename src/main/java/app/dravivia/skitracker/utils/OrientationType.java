/*
 * Screen orientations: portrait, landscape and reversed landscape.
 */
package app.dravivia.skitracker.utils;

public enum OrientationType {
    PORTRAIT, LANDSCAPE, LANDSCAPE_REVERSED
}
