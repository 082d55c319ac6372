/*
 * Network connection kinds: Wi-Fi, cellular or none, with no values attached.
 */
package app.dravivia.skitracker.utils;

public enum ConnectionType {
    WIFI, CELLULAR, NONE
}
