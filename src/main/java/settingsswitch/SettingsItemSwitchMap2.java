/*
 * Builds a second table from SettingsItem ordinal to case numbers 1 to 13, covering AUTOPAUSE
 * through PRIVACY_POLICY. Items listed only in the other table, such as THEME, read 0 here.
 */
package settingsswitch;

import com.quanoria.android.apps.settings.model.SettingsItem;

public abstract class SettingsItemSwitchMap2 {
    public static final int[] $SwitchMap$com$freemium$android$apps$settings$model$SettingsItem;

    static {
        // Sized by SettingsItem.values().length, so every ordinal indexes in range. The zero fill
        // is what marks an item as unlisted.
        int[] iArr = new int[SettingsItem.values().length];
        try {
            // A constant missing at run time raises NoSuchFieldError. Only that slot is skipped,
            // and the rest still fill.
            iArr[SettingsItem.AUTOPAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.PHOTO_ADDRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.PHOTO_ALTITUDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.PHOTO_DISTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.PHOTO_AVG_SPEED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.PHOTO_PACE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.PHOTO_ELEVATION_GAIN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.PHOTO_MAX_SPEED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.PHOTO_SKI_DISTANCE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.PAUSE_TRIP_LOW_BATTERY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.WEAR_INSTALL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingsItem.PRIVACY_OPTIONS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: PRIVACY_POLICY reads 13, and WEAR_INSTALL reads 11.
            iArr[SettingsItem.PRIVACY_POLICY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$freemium$android$apps$settings$model$SettingsItem = iArr;
    }
}
