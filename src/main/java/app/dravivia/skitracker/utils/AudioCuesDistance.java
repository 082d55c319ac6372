/*
 * Distance intervals for audio cues, from NONE up to every 10 km.
 */
package app.dravivia.skitracker.utils;

public enum AudioCuesDistance {
    NONE,
    EVERY_100_M,
    EVERY_200_M,
    EVERY_500_M,
    EVERY_1_KM,
    EVERY_2_KM,
    EVERY_5_KM,
    EVERY_10_KM
}
