/*
 * Maps the ordinal of each AverageAltitudeType constant to a fixed case number from 1 to 6, so a
 * switch over the type uses stable numbers even if the enum's declaration order changes.
 */
package ui;

import com.quanoria.android.apps.webcam.coremodel.AverageAltitudeType;

public abstract class AltitudeTypeSwitchMap {

    public static final int[] $SwitchMap$com$freemium$android$apps$webcam$coremodel$AverageAltitudeType;

    static {
        // Sized from values() when the class loads; any constant not listed keeps 0, which matches
        // no case.
        int[] map = new int[AverageAltitudeType.values().length];
        try {
            // Each assignment is guarded on its own, so a constant missing at run time skips only
            // its entry.
            map[AverageAltitudeType.GPS_BAROMETER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AverageAltitudeType.NETWORK_BAROMETER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AverageAltitudeType.GPS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[AverageAltitudeType.NETWORK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[AverageAltitudeType.BAROMETER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[AverageAltitudeType.UNKNOWN_NOT_ACCURATE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$freemium$android$apps$webcam$coremodel$AverageAltitudeType = map;
    }

}
