/*
 * Fills, once when the class is initialized, int lookup tables for settings enums such as theme,
 * chart time mode, audio cue intervals, units, location fetch type and map download mode. Each
 * table is sized by the enum's values().length and indexed by a constant's ordinal(). Each slot
 * holds a case number counting from 1 in the order the constants are listed here, and any constant
 * not listed keeps 0. A switch can then branch on table[value.ordinal()], so its case numbers stay
 * tied to the named constants even if their ordinals differ. Each table is built in a local array
 * and stored in its static final field only after its entries are written.
 */
package app.settings.ui;

import com.quanoria.android.apps.corelocation.model.LocationFetchType;
import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance;
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime;
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode;
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode;
import com.quanoria.android.apps.tracker.coremodel.ThemeMode;
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType;
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat;
import com.quanoria.android.apps.tracker.coremodel.base.Unit;

// Ordinal-to-case tables used by switches over these enums.
public abstract class EnumSwitchMaps {
    /**
     * Each field is assigned once in the static block below, after its array is filled, so any
     * code that reaches a field through this class sees the finished table.
     */
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$ThemeMode;
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$TripUIDisplayType;
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$ChartTimeMode;
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$AudioCuesTime;
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$AudioCuesDistance;
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$Unit;
    public static final int[] $SwitchMap$com$freemium$android$apps$corelocation$model$LocationFetchType;
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$MapDownloadMode;

    static {
        // Sizing by values().length gives one slot per constant the running enum has; a constant
        // with no line below keeps 0, which is not one of the case numbers 1 to 3.
        int[] themeModes = new int[ThemeMode.values().length];
        try {
            // If the ThemeMode class present at run time has no SYSTEM constant, reading it throws
            // NoSuchFieldError; the empty catch skips only this entry, so the rest of the table
            // still fills.
            themeModes[ThemeMode.SYSTEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Example: if LIGHT's ordinal were 0, this would set themeModes[0] to 2, and a switch
            // reading that slot would take its LIGHT case.
            themeModes[ThemeMode.LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            themeModes[ThemeMode.DARK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$ThemeMode = themeModes;
        // ADVANCED gets 1 and SIMPLE gets 2; this array is stored in its field further down, after
        // the CoordinatesDisplayFormat entries are written.
        int[] tripDisplayTypes = new int[TripUIDisplayType.values().length];
        try {
            tripDisplayTypes[TripUIDisplayType.ADVANCED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            tripDisplayTypes[TripUIDisplayType.SIMPLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        int[] coordinateFormats = new int[CoordinatesDisplayFormat.values().length];
        try {
            coordinateFormats[CoordinatesDisplayFormat.DMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            coordinateFormats[CoordinatesDisplayFormat.DMM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            coordinateFormats[CoordinatesDisplayFormat.DD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            coordinateFormats[CoordinatesDisplayFormat.UTM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            coordinateFormats[CoordinatesDisplayFormat.MGRS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$TripUIDisplayType = tripDisplayTypes;
        int[] chartTimeModes = new int[ChartTimeMode.values().length];
        try {
            chartTimeModes[ChartTimeMode.REAL_TIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            chartTimeModes[ChartTimeMode.ACTIVITY_TIME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$ChartTimeMode = chartTimeModes;
        // The six time cases, NONE through EVERY_HOUR, get 1 to 6; for example, a switch that
        // reads 4 here is handling EVERY_15_MIN, whatever that constant's ordinal is.
        int[] audioCuesTimes = new int[AudioCuesTime.values().length];
        try {
            audioCuesTimes[AudioCuesTime.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioCuesTimes[AudioCuesTime.EVERY_1_MIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioCuesTimes[AudioCuesTime.EVERY_5_MIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioCuesTimes[AudioCuesTime.EVERY_15_MIN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioCuesTimes[AudioCuesTime.EVERY_30_MIN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioCuesTimes[AudioCuesTime.EVERY_HOUR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$AudioCuesTime = audioCuesTimes;
        // Distance cues use 1 to 8 from NONE to EVERY_10_KM; the table length still follows
        // values().length, so it can be longer than 8, and any extra slots stay 0.
        int[] audioCuesDistances = new int[AudioCuesDistance.values().length];
        try {
            audioCuesDistances[AudioCuesDistance.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioCuesDistances[AudioCuesDistance.EVERY_100_M.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioCuesDistances[AudioCuesDistance.EVERY_200_M.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioCuesDistances[AudioCuesDistance.EVERY_500_M.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioCuesDistances[AudioCuesDistance.EVERY_1_KM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioCuesDistances[AudioCuesDistance.EVERY_2_KM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioCuesDistances[AudioCuesDistance.EVERY_5_KM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            audioCuesDistances[AudioCuesDistance.EVERY_10_KM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$AudioCuesDistance = audioCuesDistances;
        int[] units = new int[Unit.values().length];
        try {
            units[Unit.METRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            units[Unit.IMPERIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$Unit = units;
        int[] locationFetchTypes = new int[LocationFetchType.values().length];
        try {
            locationFetchTypes[LocationFetchType.HIGH_ACCURACY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            locationFetchTypes[LocationFetchType.BALANCED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            locationFetchTypes[LocationFetchType.POWER_SAVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$freemium$android$apps$corelocation$model$LocationFetchType = locationFetchTypes;
        // As in every table here, a constant missing at run time is skipped, and a constant not
        // listed keeps 0.
        int[] mapDownloadModes = new int[MapDownloadMode.values().length];
        try {
            mapDownloadModes[MapDownloadMode.WIFI_CELLULAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapDownloadModes[MapDownloadMode.WIFI_ONLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$MapDownloadMode = mapDownloadModes;
    }
}
