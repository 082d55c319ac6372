/*
 * Fills a lazy list with one settings section per entry of itemsHolder.data and routes each
 * clicked menu item by its type. Most types set their own Boolean MutableState to true. The three
 * unit types share unitState and store the unit kind in it instead. Types not matched here go to
 * onItemClick. The GARMIN_CONNECT entry is decided by premium status, then by whether a user is
 * present, then by that user's connection flag. The caller creates and owns all the states; the
 * reset action classes in this package hold such a Boolean state and set it back to false.
 */
package com.quanoria.android.apps.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.quanoria.android.apps.settings.model.SettingsItem
import com.quanoria.android.apps.settings.model.UnitType
import premium.PremiumState
import app.settings.ui.SettingsSectionUI
import app.settings.ui.SettingsUI
import app.user.data.User

/**
 * settings is read only for GARMIN_CONNECT clicks; a null value is handled as its own case there.
 */
internal class SettingsContentBuilder(
    private val itemsHolder: SettingsUI,
    private val settings: User?,
    private val onGarminEnable: () -> Unit,
    private val onGarminDisable: () -> Unit,
    private val onItemClick: (SettingsItem) -> Unit,
    private val themeState: MutableState<Boolean>,
    private val displayTypeState: MutableState<Boolean>,
    private val unitState: MutableState<UnitType?>,
    private val coordinatesFormatState: MutableState<Boolean>,
    private val sosNumberState: MutableState<Boolean>,
    private val sosTextState: MutableState<Boolean>,
    private val chartTimeModeState: MutableState<Boolean>,
    private val audioCuesTimeState: MutableState<Boolean>,
    private val audioCuesDistanceState: MutableState<Boolean>,
    private val gpsIntervalState: MutableState<Boolean>,
    private val mapDownloadModeState: MutableState<Boolean>,
    private val garminNoSettingsState: MutableState<Boolean>,
    private val garminConnectedState: MutableState<Boolean>,
    private val garminUnsupportedState: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // The list is cast to sections, so each lazy-list item is one SettingsSectionUI.
        val data = itemsHolder.data as List<SettingsSectionUI>
        // With key = null the lazy list keys items by position, so per-item state stays with an
        // index, not with a section, if the sections are reordered.
        listScope.items(
            items = data,
            key = null,
            itemContent = { item ->
                SettingsSectionItem(
                    item = item,
                    onClick = { menuItem ->
                        when (menuItem.type) {
                            SettingsItem.THEME -> themeState.value = true
                            SettingsItem.DISPLAY_TYPE -> displayTypeState.value = true
                            // The unit types share one nullable state, and the value tells which
                            // unit was picked: tapping SPEED_UNIT stores UnitType.SPEED. Null
                            // means no unit was picked.
                            SettingsItem.ELEVATION_UNIT -> unitState.value = UnitType.ELEVATION
                            SettingsItem.DISTANCE_UNIT -> unitState.value = UnitType.DISTANCE
                            SettingsItem.SPEED_UNIT -> unitState.value = UnitType.SPEED
                            SettingsItem.COORDINATES_FORMAT -> coordinatesFormatState.value = true
                            SettingsItem.SOS_NUMBER -> sosNumberState.value = true
                            SettingsItem.SOS_TEXT -> sosTextState.value = true
                            SettingsItem.CHART_TIME_MODE -> chartTimeModeState.value = true
                            SettingsItem.AUDIO_CUES_TIME -> audioCuesTimeState.value = true
                            SettingsItem.AUDIO_CUES_DISTANCE -> audioCuesDistanceState.value = true
                            SettingsItem.GPS_INTERVAL -> gpsIntervalState.value = true
                            SettingsItem.MAP_DOWNLOAD_MODE -> mapDownloadModeState.value = true
                            // Connected: show the connected dialog; known as not connected: enable; unknown: disable
                            SettingsItem.GARMIN_CONNECT -> when {
                                // The checks run in order, so a user without premium gets the
                                // unsupported state even when settings is null or already
                                // connected.
                                !PremiumState.isPremium() -> garminUnsupportedState.value = true
                                // Reached only with premium. Because settings is a val, this null
                                // check lets the next lines read it without a safe call.
                                settings == null -> garminNoSettingsState.value = true
                                // Comparing with true and false separately leaves a null flag to
                                // fall through to onGarminDisable.
                                settings.isConnectedWithGarmin == true -> garminConnectedState.value = true
                                settings.isConnectedWithGarmin == false -> onGarminEnable()
                                else -> onGarminDisable()
                            }
                            else -> onItemClick(menuItem.type)
                        }
                    }
                )
            }
        )
    }
}
