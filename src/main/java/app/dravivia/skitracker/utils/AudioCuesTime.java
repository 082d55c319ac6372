/*
 * Time intervals for audio cues, from NONE up to every hour.
 */
package app.dravivia.skitracker.utils;

public enum AudioCuesTime {
    NONE, EVERY_1_MIN, EVERY_5_MIN, EVERY_15_MIN, EVERY_30_MIN, EVERY_HOUR
}
