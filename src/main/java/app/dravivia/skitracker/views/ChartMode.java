/*
 * Chart choices that pair elevation or speed with distance or time.
 */
package app.dravivia.skitracker.views;

public enum ChartMode {
    ELEVATION_OVER_DISTANCE,
    ELEVATION_OVER_TIME,
    SPEED_OVER_DISTANCE,
    SPEED_OVER_TIME
}
