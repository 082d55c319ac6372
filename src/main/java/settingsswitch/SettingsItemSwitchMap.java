/*
 * Builds a table from SettingsItem ordinal to a case number from 1 to 14 for fourteen listed
 * items. Those items run from THEME through GARMIN_CONNECT. Any other item reads 0.
 */
package settingsswitch;

import com.quanoria.android.apps.settings.model.SettingsItem;

public abstract class SettingsItemSwitchMap {
    public static final int[] $SwitchMap$com$freemium$android$apps$settings$model$SettingsItem;

    static {
        // Array length equals the number of SettingsItem constants, so any constant's ordinal is a
        // valid index. Java zero-fills new int arrays, which gives unlisted items 0.
        int[] iArr = new int[SettingsItem.values().length];
        try {
            // Each store has its own try block. If a constant is missing at run time,
            // NoSuchFieldError skips only that entry and leaves it 0.
            iArr[SettingsItem.THEME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.DISPLAY_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.ELEVATION_UNIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.DISTANCE_UNIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.SPEED_UNIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.COORDINATES_FORMAT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.SOS_NUMBER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.SOS_TEXT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.CHART_TIME_MODE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.AUDIO_CUES_TIME.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.AUDIO_CUES_DISTANCE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: GPS_INTERVAL reads 12. AUTOPAUSE is not listed in this table, so it reads
            // 0.
            iArr[SettingsItem.GPS_INTERVAL.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.MAP_DOWNLOAD_MODE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.GARMIN_CONNECT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        // The field is published only after every entry is written.
        $SwitchMap$com$freemium$android$apps$settings$model$SettingsItem = iArr;
    }
}
