/*
 * Four map display styles: terrain, satellite, normal and hybrid.
 */
package app.dravivia.skitracker.utils;

public enum MapType {
    TERRAIN, SATELLITE, NORMAL, HYBRID
}
