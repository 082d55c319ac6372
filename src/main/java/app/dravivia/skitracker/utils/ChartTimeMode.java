/*
 * Chooses whether chart time axes use real time or activity time.
 */
package app.dravivia.skitracker.utils;

public enum ChartTimeMode {
    REAL_TIME,
    ACTIVITY_TIME
}
