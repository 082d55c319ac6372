/*
 * Turns one snapshot of 24 combined setting values into the settings screen model and emits it to
 * the collector. The values arrive by position in an array, are cast to their types, and are then
 * mapped to localized labels through the given Context. Before building, it suspends on a wear
 * node lookup. The result of that lookup decides whether the wear section appears and is also
 * passed into the model. Sections are assembled in display order with buildList, and at the end
 * one ContentState is emitted, carrying the model, the current user and 0.
 */
package com.quanoria.android.apps.settings

import android.content.Context
import tracking.TrackingSource as AppData
import app.settings.ui.PhotoSettingsItemUI
import app.settings.ui.SettingsItemUI
import app.settings.ui.SettingsSectionUI
import app.settings.ui.SettingsUI
import app.user.data.User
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
 * Runs once per snapshot. Because it is an extension on FlowCollector, it delivers its result
 * through emit rather than by returning a value. Callers must pass an array whose slots follow the
 * exact index order read below.
 */
internal suspend fun FlowCollector<ContentState>.settingsUiStateCombine(
    context: Context,
    appData: AppData,
    array: Array<Any?>
) {
    // Each slot is cast by its position, so reordering the source values breaks these casts. A
    // slot holding a different type throws ClassCastException, and a null in any slot cast to a
    // non-nullable type throws too. Only the SOS number and text may be null.
    val userState = array[0] as UiState
    val elevationUnit = array[1] as Unit
    val distanceUnit = array[2] as Unit
    val speedUnit = array[3] as Unit
    val coordinatesDisplayFormat = array[4] as CoordinatesDisplayFormat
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
    // This is an index into LocationFetchType's constants. It is resolved into a constant further
    // down, not here.
    val gpsInterval = array[20] as Int
    val mapDownloadMode = array[21] as MapDownloadMode
    val themeMode = array[22] as ThemeMode
    val interfaceDisplayMode = array[23] as TripUIDisplayType

    // Waits for the list of connected wear nodes; a missing result counts as no nodes
    val wearConnectivity = requireNotNull(WearConnectivity.instance)
    // Suspends until the lookup completes. A failed lookup or a null node list becomes empty,
    // which hides the wear section.
    val installOnWear = suspendCoroutine<List<String>?> { continuation ->
        wearConnectivity.nodeClient.getConnectedNodes().addOnCompleteListener { continuation.resume(it.takeIf { it.isSuccessful }?.result?.map { node -> node.id }) }
    } ?: emptyList()

    // The entries are listed in the order the photo section displays them. Each entry pairs a
    // label and an item type with its stored flag.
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
    // Treats the stored Int as an ordinal. An index outside the constants, such as -1 or 99, falls
    // back to HIGH_ACCURACY instead of throwing.
    val gpsIntervalUIs = LocationFetchType.values().getOrNull(gpsInterval) ?: HIGH_ACCURACY
    // Only a SuccessState yields a user; any other state leaves currentUser null. A SuccessState
    // whose data is neither null nor a User throws ClassCastException.
    val currentUser = (userState as? SuccessState)?.data as User?

    val settingsItemsUIs = buildList {
        // The Garmin row appears even when there is no user; in that case it shows the
        // not-connected text.
        add(
            SettingsSectionUI(context.getString(R.string.external_devices), listOf(
                    SettingsItemUI(context.getString(R.string.garmin_connect), currentUser?.run {
                            // The connection flag is a nullable Boolean, which gives three labels:
                            // true shows connected, false shows not connected, and null shows the
                            // failed-status text.
                            when (isConnectedWithGarmin) {
                                true -> context.getString(R.string.garmin_connect_connected)
                                false -> context.getString(R.string.garmin_connect_not_connected)
                                null -> context.getString(R.string.garmin_connect_failed_status)
                            }
                        }
                            ?: context.getString(R.string.garmin_connect_not_connected), SettingsItem.GARMIN_CONNECT, null, 16)
                )
            )
        )
        add(
            SettingsSectionUI(context.getString(R.string.theme), listOf(
                    SettingsItemUI(context.getString(R.string.theme), when (themeMode) {
                            // This when has no else branch, so a new ThemeMode constant fails to
                            // compile until it gets a label. The same holds for every enum mapping
                            // below.
                            SYSTEM -> context.getString(R.string.system_based)
                            LIGHT -> context.getString(R.string.light)
                            DARK -> context.getString(R.string.dark)
                        }, SettingsItem.THEME, null, 16)
                )
            )
        )
        // Each unit is compared against METRIC only, and any other value is labelled imperial.
        add(
            SettingsSectionUI(context.getString(R.string.units), listOf(
                    SettingsItemUI(context.getString(R.string.elevation_unit), if (elevationUnit == METRIC) context.getString(R.string.metric) else context.getString(
                            R.string.imperial
                        ), SettingsItem.ELEVATION_UNIT, null, 16),
                    SettingsItemUI(context.getString(R.string.distance_unit), if (distanceUnit == METRIC) context.getString(R.string.metric) else context.getString(
                            R.string.imperial
                        ), SettingsItem.DISTANCE_UNIT, null, 16),
                    SettingsItemUI(context.getString(R.string.speed_unit), if (speedUnit == METRIC) context.getString(R.string.metric) else context.getString(
                            R.string.imperial
                        ), SettingsItem.SPEED_UNIT, null, 16),
                    SettingsItemUI(context.getString(R.string.coordinates_display_format), when (coordinatesDisplayFormat) {
                            // Each of the five coordinate formats maps to its own numbered string
                            // resource.
                            DMS -> context.getString(R.string.coordinatesType1)
                            DMM -> context.getString(R.string.coordinatesType2)
                            DD -> context.getString(R.string.coordinatesType3)
                            UTM -> context.getString(R.string.coordinatesType4)
                            MGRS -> context.getString(R.string.coordinatesType5)
                        }, SettingsItem.COORDINATES_FORMAT, null, 16)
                )
            )
        )
        // This section is added only when the lookup found at least one connected node. With none,
        // it is left out and the remaining sections keep their order.
        if (installOnWear.isNotEmpty()) {
            add(
                SettingsSectionUI(context.getString(R.string.wear_devices), listOf(
                        SettingsItemUI(context.getString(R.string.install_on_wear), null, SettingsItem.WEAR_INSTALL, null, 16)
                    )
                )
            )
        }
        // These rows show fixed descriptions rather than the stored values. The actual sosNumber
        // and sosText are passed separately in SettingsUI.
        add(
            SettingsSectionUI(context.getString(R.string.sos), listOf(
                    SettingsItemUI(context.getString(R.string.sos_rescue_phone_number), context.getString(R.string.sos_rescue_phone_number_desc), SettingsItem.SOS_NUMBER, null, 16),
                    SettingsItemUI(context.getString(R.string.rescue_message), context.getString(R.string.rescue_message_desc), SettingsItem.SOS_TEXT, null, 16)
                )
            )
        )
        add(
            SettingsSectionUI(context.getString(R.string.chart), listOf(
                    SettingsItemUI(context.getString(R.string.chart_time_mode), when (chartTimeMode) {
                            // The label reflects whether charts follow wall-clock time or activity
                            // time.
                            REAL_TIME -> context.getString(R.string.chart_real_time)
                            ACTIVITY_TIME -> context.getString(R.string.activity_time)

                        }, SettingsItem.CHART_TIME_MODE, null, 16)
                )
            )
        )
        add(
            SettingsSectionUI(context.getString(R.string.audio_cues), listOf(
                    SettingsItemUI(context.getString(R.string.by_time), when (audioCuesTime) {
                            // AudioCuesTime.NONE is qualified because both AudioCuesTime and
                            // AudioCuesDistance are star-imported and each has a NONE constant.
                            AudioCuesTime.NONE -> context.getString(R.string.none)
                            EVERY_1_MIN -> context.getString(R.string.every_1_min)
                            EVERY_5_MIN -> context.getString(R.string.every_5_min)
                            EVERY_15_MIN -> context.getString(R.string.every_15_min)
                            EVERY_30_MIN -> context.getString(R.string.every_30_min)
                            EVERY_HOUR -> context.getString(R.string.every_hour)
                        }, SettingsItem.AUDIO_CUES_TIME, null, 16),
                    SettingsItemUI(context.getString(R.string.by_distance), when (distanceUnit) {
                            // The stored distance cue is always a metric step. For imperial users,
                            // each step is shown with an imperial label instead: for example,
                            // EVERY_1_KM displays the 3000 ft text and EVERY_2_KM displays the 1
                            // mile text.
                            METRIC -> when (audioCuesDistance) {
                                AudioCuesDistance.NONE -> context.getString(R.string.none)
                                EVERY_100_M -> context.getString(R.string.every_100_m)
                                EVERY_200_M -> context.getString(R.string.every_200_m)
                                EVERY_500_M -> context.getString(R.string.every_500_m)
                                EVERY_1_KM -> context.getString(R.string.every_1_km)
                                EVERY_2_KM -> context.getString(R.string.every_2_km)
                                EVERY_5_KM -> context.getString(R.string.every_5_km)
                                EVERY_10_KM -> context.getString(R.string.every_10_km)
                            }

                            IMPERIAL -> when (audioCuesDistance) {
                                AudioCuesDistance.NONE -> context.getString(R.string.none)
                                EVERY_100_M -> context.getString(R.string.every_300_ft)
                                EVERY_200_M -> context.getString(R.string.every_600_ft)
                                EVERY_500_M -> context.getString(R.string.every_1500_ft)
                                EVERY_1_KM -> context.getString(R.string.every_3000_ft)
                                EVERY_2_KM -> context.getString(R.string.every_1_mile)
                                EVERY_5_KM -> context.getString(R.string.every_2_miles)
                                EVERY_10_KM -> context.getString(R.string.every_5_miles)
                            }
                        }, SettingsItem.AUDIO_CUES_DISTANCE, null, 16)
                )
            )
        )
        // Toggle rows carry their current Boolean and 0 in the last argument. Every row without a
        // switch in this function passes null and 16 instead.
        add(
            SettingsSectionUI(context.getString(R.string.autopause), listOf(
                    SettingsItemUI(context.getString(R.string.autopause), null, SettingsItem.AUTOPAUSE, autopause, 0)
                )
            )
        )
        add(
            SettingsSectionUI(context.getString(R.string.photo), settingsPhotoItemsUIs.map {
                    // Photo toggles are rebuilt as ordinary rows that keep their title, type and
                    // on state, so the section lists them in the order defined above.
                    SettingsItemUI(it.title, null, it.type, it.isOn, 0)
                }
            )
        )
        // The low-battery row is a toggle. The GPS row shows the label of the constant resolved
        // from the stored index, including the HIGH_ACCURACY fallback.
        add(
            SettingsSectionUI(
                context.getString(R.string.battery_saving), listOf(
                    SettingsItemUI(context.getString(R.string.turn_off_trip_low_battery), context.getString(R.string.turn_off_trip_low_battery_desc), SettingsItem.PAUSE_TRIP_LOW_BATTERY, pauseTripLowBattery, 0),
                    SettingsItemUI(context.getString(R.string.gps_interval), when (gpsIntervalUIs) {
                            HIGH_ACCURACY -> context.getString(R.string.most_accurate)
                            BALANCED -> context.getString(R.string.balanced)
                            POWER_SAVE -> context.getString(R.string.power_save)
                        }, SettingsItem.GPS_INTERVAL, null, 16)
                )
            )
        )
        add(
            SettingsSectionUI(
                context.getString(R.string.maps), listOf(
                    SettingsItemUI(context.getString(R.string.map_download_mode), when (mapDownloadMode) {
                            WIFI_CELLULAR -> context.getString(R.string.wifi_and_cellular)
                            WIFI_ONLY -> context.getString(R.string.wifi_only)
                        }, SettingsItem.MAP_DOWNLOAD_MODE, null, 16),
                    SettingsItemUI(context.getString(R.string.offline_maps), null, SettingsItem.OFFLINE_MAPS, null, 16)
                )
            )
        )

        add(SettingsSectionUI(context.getString(R.string.other), buildList {
                // Throws IllegalArgumentException when the ad viewer is null, which ends this call
                // before anything is emitted.
                requireNotNull(AdvertHelper.adViewer)
                // The privacy options row appears only when the consent information reports that
                // privacy options are required. Any other status leaves it out, and the privacy
                // policy row is always present.
                if (TrackingHelperImpl.consentInformation.privacyOptionsRequirementStatus == PrivacyOptionsRequirementStatus.REQUIRED) add(
                    SettingsItemUI(context.getString(R.string.privacy_options), null, SettingsItem.PRIVACY_OPTIONS, null, 16)
                )
                add(
                    SettingsItemUI(context.getString(R.string.privacyPolicy), null, SettingsItem.PRIVACY_POLICY, null, 16)
                )

                // The version row shows the literal text given here rather than reading the
                // version at runtime.
                add(
                    SettingsItemUI(context.getString(R.string.version), "5.1.8 (398)", SettingsItem.VERSION, null, 16)
                )
            }
        ))

    }
    // Emits exactly one ContentState per call, and only after the wear lookup has completed. The
    // wear node ids, distance unit and SOS values are carried in SettingsUI next to the sections.
    emit(
        ContentState(
            SettingsUI(
                settingsItemsUIs,
                installOnWear,
                distanceUnit,
                sosNumber,
                sosText
            ),
            currentUser,
            0
        )
    )
}
