package com.quanoria.android.apps.settings

import android.content.Context
import appdata.AppData
import app.settings.ui.PhotoSettingsItemUI
import app.settings.ui.SettingsItemUI
import app.settings.ui.SettingsSectionUI
import app.settings.ui.SettingsUI
import user.User
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.ads.lib.android.tracking.TrackingHelperImpl
import com.quanoria.android.apps.corelocation.model.LocationFetchType
import com.quanoria.android.apps.corelocation.model.LocationFetchType.*
import com.quanoria.android.apps.settings.model.SettingsItem
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance
import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance.*
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime.*
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode.*
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode.*
import com.quanoria.android.apps.tracker.coremodel.ThemeMode
import com.quanoria.android.apps.tracker.coremodel.ThemeMode.*
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat.*
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.base.Unit.*
import com.quanoria.android.apps.wearconnectivity.WearConnectivity
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.FlowCollector
import result.SuccessState
import result.UiState
import settingsswitch.ContentState

/**
 * Reads values by position, so the array order is fixed: index 0 is the user state and 23 is the
 * display type. Reordering the source flows breaks the casts below with a ClassCastException.
 */
internal suspend fun FlowCollector<ContentState>.settingsUiStateCombine(
    context: Context,
    appData: AppData,
    array: Array<Any?>
) {
    // Only UiState is checked at runtime; the User? type argument is not.
    val userState = array[0] as UiState<User?>
    val elevationUnit = array[1] as Unit
    val distanceUnit = array[2] as Unit
    val speedUnit = array[3] as Unit
    val coordinatesDisplayFormat = array[4] as CoordinatesDisplayFormat
    // The SOS number and text may be null and go unchanged into SettingsUI.
    val sosNumber = array[5] as String?
    val sosText = array[6] as String?
    val chartTimeMode = array[7] as ChartTimeMode
    val audioCuesTime = array[8] as AudioCuesTime
    val audioCuesDistance = array[9] as AudioCuesDistance
    val autopause = array[10] as Boolean
    val photoAddress = array[11] as Boolean
    val photoAltitude = array[12] as Boolean
    val photoDistance = array[13] as Boolean
    val photoAvgSpeed = array[14] as Boolean
    val photoTime = array[15] as Boolean
    val photoMovingTime = array[16] as Boolean
    val photoMaxSpeed = array[17] as Boolean
    val photoSkiDistance = array[18] as Boolean
    val pauseTripLowBattery = array[19] as Boolean
    // This is an index into LocationFetchType.values(), not a value in seconds.
    val gpsInterval = array[20] as Int
    val mapDownloadMode = array[21] as MapDownloadMode
    val themeMode = array[22] as ThemeMode
    val interfaceDisplayMode = array[23] as TripUIDisplayType

    // Waits for the list of connected wear nodes; a missing result counts as no nodes
    val wearConnectivity = requireNotNull(WearConnectivity.instance)
    // Suspends until the success listener fires, and only that listener resumes. A null node list
    // becomes empty, which hides the wear section.
    val installOnWear = suspendCoroutine<List<String>?> { continuation ->
        wearConnectivity.nodeClient.getConnectedNodes().addOnSuccessListener { continuation.resume(it) }
    } ?: emptyList()

    // Rows appear in the photo section in this order. Time and moving time have no row here.
    val settingsPhotoItemsUIs = listOf(
        PhotoSettingsItemUI(
            context.getString(R.string.display_address),
            SettingsItem.PHOTO_ADDRESS,
            photoAddress
        ),
        PhotoSettingsItemUI(
            context.getString(R.string.display_elevation),
            SettingsItem.PHOTO_ALTITUDE,
            photoAltitude
        ),
        PhotoSettingsItemUI(
            context.getString(R.string.display_distance),
            SettingsItem.PHOTO_DISTANCE,
            photoDistance
        ),
        PhotoSettingsItemUI(
            context.getString(R.string.display_avg_speed),
            SettingsItem.PHOTO_AVG_SPEED,
            photoAvgSpeed
        ),
        PhotoSettingsItemUI(
            context.getString(R.string.display_max_speed),
            SettingsItem.PHOTO_MAX_SPEED,
            photoMaxSpeed
        ),
        PhotoSettingsItemUI(
            context.getString(R.string.display_ski_distance),
            SettingsItem.PHOTO_SKI_DISTANCE,
            photoSkiDistance
        )
    )
    // Any index outside the enum falls back to HIGH_ACCURACY. The when below has three branches,
    // so 5 or -1 both give HIGH_ACCURACY.
    val gpsIntervalUIs = LocationFetchType.values().getOrNull(gpsInterval) ?: HIGH_ACCURACY
    // Any state other than success gives a null user. Data that is present but not a User throws
    // here.
    val currentUser = (userState as? SuccessState<*>)?.data as User?

    val settingsItemsUIs = buildList {
        // Sections are added in the order they are displayed.
        add(
            SettingsSectionUI(
                title = context.getString(R.string.external_devices),
                items = listOf(
                    SettingsItemUI(
                        type = SettingsItem.GARMIN_CONNECT,
                        title = context.getString(R.string.garmin_connect),
                        description = currentUser?.run {
                            // A null flag means the connection status could not be read. It shows
                            // the failed-status text, while a missing user shows "not connected".
                            when (isConnectedWithGarmin) {
                                true -> context.getString(R.string.garmin_connect_connected)
                                false -> context.getString(R.string.garmin_connect_not_connected)
                                null -> context.getString(R.string.garmin_connect_failed_status)
                            }
                        }
                            ?: context.getString(R.string.garmin_connect_not_connected)
                    )
                )
            )
        )
        add(
            SettingsSectionUI(
                title = context.getString(R.string.theme),
                items = listOf(
                    SettingsItemUI(
                        type = SettingsItem.THEME,
                        title = context.getString(R.string.theme),
                        description = when (themeMode) {
                            // These whens have no else branch, so adding an enum constant stops
                            // compilation until it gets a branch.
                            THEME_MODE_SYSTEM -> context.getString(R.string.system_based)
                            THEME_MODE_LIGHT -> context.getString(R.string.light)
                            THEME_MODE_DARK -> context.getString(R.string.dark)
                        }
                    )
                )
            )
        )
        // Each unit row shows "metric" only for METRIC; any other Unit shows "imperial".
        add(
            SettingsSectionUI(
                title = context.getString(R.string.units),
                items = listOf(
                    SettingsItemUI(
                        type = SettingsItem.ELEVATION_UNIT,
                        title = context.getString(R.string.elevation_unit),
                        description = if (elevationUnit == METRIC) context.getString(R.string.metric) else context.getString(
                            R.string.imperial
                        )
                    ),
                    SettingsItemUI(
                        type = SettingsItem.DISTANCE_UNIT,
                        title = context.getString(R.string.distance_unit),
                        description = if (distanceUnit == METRIC) context.getString(R.string.metric) else context.getString(
                            R.string.imperial
                        )
                    ),
                    SettingsItemUI(
                        type = SettingsItem.SPEED_UNIT,
                        title = context.getString(R.string.speed_unit),
                        description = if (speedUnit == METRIC) context.getString(R.string.metric) else context.getString(
                            R.string.imperial
                        )
                    ),
                    SettingsItemUI(
                        type = SettingsItem.COORDINATES_FORMAT,
                        title = context.getString(R.string.coordinates_display_format),
                        description = when (coordinatesDisplayFormat) {
                            // Each coordinate format maps to its own label. Reordering the enum
                            // does not change the labels.
                            COORDINATES_TYPE1 -> context.getString(R.string.coordinatesType1)
                            COORDINATES_TYPE2 -> context.getString(R.string.coordinatesType2)
                            COORDINATES_TYPE3 -> context.getString(R.string.coordinatesType3)
                            COORDINATES_TYPE4 -> context.getString(R.string.coordinatesType4)
                            COORDINATES_TYPE5 -> context.getString(R.string.coordinatesType5)
                        }
                    )
                )
            )
        )
        // The wear install section appears only when at least one connected node was reported.
        if (installOnWear.isNotEmpty()) {
            add(
                SettingsSectionUI(
                    title = context.getString(R.string.wear_devices),
                    items = listOf(
                        SettingsItemUI(
                            type = SettingsItem.WEAR_INSTALL,
                            title = context.getString(R.string.install_on_wear),
                            description = null,
                        )
                    )
                )
            )
        }
        add(
            SettingsSectionUI(
                title = context.getString(R.string.sos),
                items = listOf(
                    SettingsItemUI(
                        type = SettingsItem.SOS_NUMBER,
                        title = context.getString(R.string.sos_rescue_phone_number),
                        description = context.getString(R.string.sos_rescue_phone_number_desc)
                    ),
                    SettingsItemUI(
                        type = SettingsItem.SOS_TEXT,
                        title = context.getString(R.string.rescue_message),
                        description = context.getString(R.string.rescue_message_desc)
                    )
                )
            )
        )
        add(
            SettingsSectionUI(
                title = context.getString(R.string.chart),
                items = listOf(
                    SettingsItemUI(
                        type = SettingsItem.CHART_TIME_MODE,
                        title = context.getString(R.string.chart_time_mode),
                        description = when (chartTimeMode) {
                            // Each chart mode maps to its own label; REAL_TIME and ACTIVITY_TIME
                            // are the only branches.
                            REAL_TIME -> context.getString(R.string.chart_real_time)
                            ACTIVITY_TIME -> context.getString(R.string.activity_time)

                        }
                    )
                )
            )
        )
        add(
            SettingsSectionUI(
                title = context.getString(R.string.audio_cues),
                items = listOf(
                    SettingsItemUI(
                        type = SettingsItem.AUDIO_CUES_TIME,
                        title = context.getString(R.string.by_time),
                        description = when (audioCuesTime) {
                            // Each time interval maps to a fixed label; NONE shows the generic
                            // "none" text.
                            AUDIO_CUES_TIME_NONE -> context.getString(R.string.none)
                            AUDIO_CUES_TIME_ONE_MINUTE -> context.getString(R.string.every_1_min)
                            AUDIO_CUES_TIME_FIVE_MINUTES -> context.getString(R.string.every_5_min)
                            AUDIO_CUES_TIME_FIFTEEN_MINUTES -> context.getString(R.string.every_15_min)
                            AUDIO_CUES_TIME_THIRTY_MINUTES -> context.getString(R.string.every_30_min)
                            AUDIO_CUES_TIME_HOUR -> context.getString(R.string.every_hour)
                        }
                    ),
                    SettingsItemUI(
                        type = SettingsItem.AUDIO_CUES_DISTANCE,
                        title = context.getString(R.string.by_distance),
                        description = when (distanceUnit) {
                            // Distance cues are stored as metric steps. The label follows the
                            // distance unit, not a separate setting.
                            METRIC -> when (audioCuesDistance) {
                                AUDIO_CUES_DISTANCE_NONE -> context.getString(R.string.none)
                                AUDIO_CUES_DISTANCE_100_M -> context.getString(R.string.every_100_m)
                                AUDIO_CUES_DISTANCE_200_M -> context.getString(R.string.every_200_m)
                                AUDIO_CUES_DISTANCE_500_M -> context.getString(R.string.every_500_m)
                                AUDIO_CUES_DISTANCE_1_KM -> context.getString(R.string.every_1_km)
                                AUDIO_CUES_DISTANCE_2_KM -> context.getString(R.string.every_2_km)
                                AUDIO_CUES_DISTANCE_5_KM -> context.getString(R.string.every_5_km)
                                AUDIO_CUES_DISTANCE_10_KM -> context.getString(R.string.every_10_km)
                            }

                            // Imperial labels are rounded equivalents, not exact conversions. 100
                            // m is about 328 ft and shows as 300 ft; 2 km is about 1.24 miles and
                            // shows as 1 mile.
                            IMPERIAL -> when (audioCuesDistance) {
                                AUDIO_CUES_DISTANCE_NONE -> context.getString(R.string.none)
                                AUDIO_CUES_DISTANCE_100_M -> context.getString(R.string.every_300_ft)
                                AUDIO_CUES_DISTANCE_200_M -> context.getString(R.string.every_600_ft)
                                AUDIO_CUES_DISTANCE_500_M -> context.getString(R.string.every_1500_ft)
                                AUDIO_CUES_DISTANCE_1_KM -> context.getString(R.string.every_3000_ft)
                                AUDIO_CUES_DISTANCE_2_KM -> context.getString(R.string.every_1_mile)
                                AUDIO_CUES_DISTANCE_5_KM -> context.getString(R.string.every_2_miles)
                                AUDIO_CUES_DISTANCE_10_KM -> context.getString(R.string.every_5_miles)
                            }
                        }
                    )
                )
            )
        )
        // Autopause is a toggle row, so it has no description and carries its on state.
        add(
            SettingsSectionUI(
                title = context.getString(R.string.autopause),
                items = listOf(
                    SettingsItemUI(
                        type = SettingsItem.AUTOPAUSE,
                        title = context.getString(R.string.autopause),
                        description = null,
                        isOn = autopause
                    )
                )
            )
        )
        // Photo rows become plain toggle rows with the same type, title and on state.
        add(
            SettingsSectionUI(
                title = context.getString(R.string.photo),
                items = settingsPhotoItemsUIs.map {
                    SettingsItemUI(
                        type = it.type,
                        title = it.title,
                        description = null,
                        isOn = it.isOn,
                    )
                }
            )
        )
        // The low-battery row is a toggle with a description. The GPS interval row shows the
        // resolved accuracy.
        add(
            SettingsSectionUI(
                context.getString(R.string.battery_saving), listOf(
                    SettingsItemUI(
                        type = SettingsItem.PAUSE_TRIP_LOW_BATTERY,
                        title = context.getString(R.string.turn_off_trip_low_battery),
                        description = context.getString(R.string.turn_off_trip_low_battery_desc),
                        isOn = pauseTripLowBattery
                    ),
                    SettingsItemUI(
                        type = SettingsItem.GPS_INTERVAL,
                        title = context.getString(R.string.gps_interval),
                        description = when (gpsIntervalUIs) {
                            // The index was already clamped above, so one of these three branches
                            // always matches.
                            HIGH_ACCURACY -> context.getString(R.string.most_accurate)
                            BALANCED_ACCURACY -> context.getString(R.string.balanced)
                            LOW_ACCURACY -> context.getString(R.string.power_save)
                        }
                    )
                )
            )
        )
        add(
            SettingsSectionUI(
                context.getString(R.string.maps), listOf(
                    SettingsItemUI(
                        type = SettingsItem.MAP_DOWNLOAD_MODE,
                        title = context.getString(R.string.map_download_mode),
                        description = when (mapDownloadMode) {
                            // The download mode label has exactly two cases: Wi-Fi with cellular,
                            // or Wi-Fi only.
                            WIFI_AND_CELLULAR -> context.getString(R.string.wifi_and_cellular)
                            WIFI_ONLY -> context.getString(R.string.wifi_only)
                        }
                    ),
                    SettingsItemUI(
                        type = SettingsItem.OFFLINE_MAPS,
                        title = context.getString(R.string.offline_maps),
                        description = null,
                    )
                )
            )
        )

        // The "other" section lists privacy options first when present, then the privacy policy,
        // then the version.
        add(SettingsSectionUI(
            title = context.getString(R.string.other),
            items = buildList {
                // Throws IllegalArgumentException when no ad viewer is set. That ends the whole
                // function before anything is emitted.
                requireNotNull(AdvertHelper.adViewer)
                // The privacy options row is listed only when the consent library reports that
                // privacy options are required.
                if (TrackingHelperImpl.getInstance().getPrivacyOptionsRequirementStatus() == PrivacyOptionsRequirementStatus.REQUIRED) add(
                    SettingsItemUI(
                        type = SettingsItem.PRIVACY_OPTIONS,
                        title = context.getString(R.string.privacy_options),
                        description = null,
                    )
                )
                add(
                    SettingsItemUI(
                        type = SettingsItem.PRIVACY_POLICY,
                        title = context.getString(R.string.privacyPolicy),
                        description = null,
                    )
                )

                // The version text is a fixed literal shown as the row description.
                add(
                    SettingsItemUI(
                        type = SettingsItem.VERSION,
                        title = context.getString(R.string.version),
                        description = "5.1.8 (398)"
                    )
                )
            }
        ))

    }
    // Emits exactly once per call, after the wear lookup has finished. The same node list that
    // decided the wear section is passed on as wearNodes.
    emit(
        ContentState(
            data =  SettingsUI(
                data = settingsItemsUIs,
                wearNodes = installOnWear,
                distanceUnit = distanceUnit,
                sosNumber = sosNumber,
                sosText = sosText
            ),
            user = currentUser
        )
    )
}
