/*
 * Enumerates 33 settings entries and exposes them in declaration order through a shared
 * EnumEntries list built once from values().
 */
package com.quanoria.android.apps.settings.model;

import kotlin.enums.EnumEntriesKt;

public enum SettingsItem {
    THEME,
    DISPLAY_TYPE,
    ELEVATION_UNIT,
    DISTANCE_UNIT,
    SPEED_UNIT,
    COORDINATES_FORMAT,
    SOS_NUMBER,
    SOS_TEXT,
    CHART_TIME_MODE,
    AUDIO_CUES_TIME,
    AUDIO_CUES_DISTANCE,
    AUTOPAUSE,
    PHOTO_ADDRESS,
    PHOTO_ALTITUDE,
    PHOTO_DISTANCE,
    PHOTO_AVG_SPEED,
    PHOTO_PACE,
    PHOTO_ELEVATION_GAIN,
    PHOTO_MAX_SPEED,
    PHOTO_SKI_DISTANCE,
    PAUSE_TRIP_LOW_BATTERY,
    GPS_INTERVAL,
    MAP_DOWNLOAD_MODE,
    OFFLINE_MAPS,
    PRIVACY_POLICY,
    PRIVACY_OPTIONS,
    WEAR_INSTALL,
    CONTACT,
    SHARE,
    RATE,
    MORE_APPS,
    VERSION,
    GARMIN_CONNECT;

    /**
     * Built once at class initialization; getEntries returns this same list on every call.
     * Ordinals and list order follow declaration order, so inserting or reordering a constant
     * shifts the positions of every constant after it.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
