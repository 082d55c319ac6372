/*
 * Implements the app's preference contract on top of one DataStore of UserSettings. Reads take
 * three forms: setting(selector), which maps each snapshot through PreferenceFlowMapper;
 * IndexedCombineFlow over the data with an index; and direct reads of a UserSettings field. The
 * suspend getters return the current snapshot's value, while the flow properties follow every
 * change. Each write ends in exactly one dataStore.updateData call whose transform returns the
 * snapshot to store, so each change is an atomic read-modify-write.
 */
package com.quanoria.android.apps.tracker.coredatastore

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import app.flow.PreferenceFlowMapper
import app.flow.Preferences2
import app.settings.UserSettings
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import com.quanoria.android.apps.tracker.coremodel.ThemeMode
import com.quanoria.android.apps.settings.model.SettingsItem
import app.flow.IndexedCombineFlow
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The settings store: every value lives in the UserSettings DataStore and is changed through the
 * edits of this package. legacyPreferences are the settings of the earlier versions, read once by
 * migrateLegacyPreferences. activityType is the app type ("skitracker", "bike", "boat").
 */
class PreferencesStore(
    @JvmField val dataStore: DataStore<UserSettings>,
    val legacyPreferences: SharedPreferences,
    val activityType: String = "skitracker",
) : Preferences2 {

    /** One setting of each snapshot, picked by the selector of PreferenceFlowMapper. */
    @Suppress("UNCHECKED_CAST")
    fun <T> setting(selector: Int): Flow<T> = flow {
        // The collector is cast to FlowCollector<Any?> without a check, so T must match the type
        // the selector yields; a mismatch surfaces as ClassCastException where the value is used.
        // Each call builds a new cold flow that collects dataStore.data from the start.
        dataStore.data.collect(PreferenceFlowMapper(this as FlowCollector<Any?>, selector))
    }

    /**
     * userId takes this flow's current value, so both rely on selector 26.
     */
    override fun observe(): Flow<Long?> = setting(26)

    override suspend fun userId(): Long? = observe().first()

    override suspend fun accessToken(): String? = dataStore.data.first().accessToken

    /**
     * A getter and its flow property must use the same selector: for example, 24 for chartTimeMode
     * and chartTimeModeFlow, 27 for distance and 28 for elevation.
     */
    override suspend fun chartTimeMode(): ChartTimeMode = setting<ChartTimeMode>(24).first()

    override suspend fun distanceUnit(): Unit = setting<Unit>(27).first()

    override suspend fun elevationUnit(): Unit = setting<Unit>(28).first()

    /**
     * The stored speed unit is an Int index into Unit.values(). A negative index, or one past the
     * end, reads as METRIC instead of throwing.
     */
    override suspend fun speedUnit(): Unit = dataStore.data.first().let { Unit.values().getOrNull(it.speedUnit) ?: Unit.METRIC }

    override suspend fun getActivityType(): ActivityType = setting<ActivityType>(19).first()

    /**
     * This flow is built once, when the store is created, and uses the same selector as
     * getActivityType.
     */
    override val activityTypeFlow: Flow<ActivityType> = setting(19)

    override suspend fun setActivityType(type: ActivityType) {
        // setActivityTypeSettings receives the current snapshot and returns the one to store.
        dataStore.updateData { setActivityTypeSettings(type, it) }
    }

    override suspend fun isAutopauseEnabled(): Boolean = dataStore.data.first().isAutopauseOn

    override suspend fun getAudioCuesTime(): AudioCuesTime = setting<AudioCuesTime>(22).first()

    override suspend fun getAudioCuesDistance(): AudioCuesDistance = setting<AudioCuesDistance>(21).first()

    /** Selector 29 (past the last one) reads the SMS rescue description. */
    override val smsText: Flow<String?> = setting(29)

    /**
     * IndexedCombineFlow indexes are a separate numbering from setting() selectors. For example,
     * 11 here is speedUnitFlow while setting(11) is photoPaceFlow, and 5 here is autopause while
     * setting(5) is photo distance.
     */
    @Suppress("UNCHECKED_CAST")
    override val mapDownloadMode: Flow<MapDownloadMode> = IndexedCombineFlow(dataStore.data, 7) as Flow<MapDownloadMode>

    /**
     * An empty stored number reads as null; any other string passes through unchanged.
     */
    override val smsNumber: Flow<String?> = dataStore.data.map { it.smsRescueNumber.takeIf { number -> number.isNotEmpty() } }

    override suspend fun saveToken(token: String) {
        dataStore.updateData { setAccessTokenSettings(token, it) }
    }

    override suspend fun setUserId(userId: Long) {
        dataStore.updateData { setCurrentUserIdEdit(it, userId) }
    }

    /** Signs out: no token and no current user. */
    suspend fun clearSession() {
        // Both edits run inside one transform, with the token invalidated first. Observers
        // therefore never see a snapshot where the token is cleared but the user is still set.
        dataStore.updateData { setCurrentUserIdEdit(invalidateAccessTokenSettings(it), null) }
    }

    override suspend fun saveMapSource(url: String) {
        dataStore.updateData { setCacheMapSourceSettings(url, it) }
    }

    override suspend fun getMapSource(): String? = setting<String?>(23).first()

    override suspend fun showTitle(): Boolean = setting<Boolean>(0).first()

    override suspend fun showDistance(): Boolean = setting<Boolean>(5).first()

    override suspend fun showSkiDistance(): Boolean = setting<Boolean>(13).first()

    override suspend fun showMaxSpeed(): Boolean = setting<Boolean>(9).first()

    override suspend fun showAverageSpeed(): Boolean = setting<Boolean>(3).first()

    override suspend fun showElevation(): Boolean = setting<Boolean>(1).first()

    override suspend fun coordinatesFormat(): CoordinatesDisplayFormat = setting<CoordinatesDisplayFormat>(25).first()

    /**
     * Each call returns a new flow that maps every snapshot.
     */
    override fun getShowIntro(): Flow<Boolean> = dataStore.data.map { it.showIntro }

    override val elevationUnitFlow: Flow<Unit> = setting(28)
    override val distanceUnitFlow: Flow<Unit> = setting(27)
    override val speedUnitFlow: Flow<Unit> = IndexedCombineFlow(dataStore.data, 11) as Flow<Unit>
    override val coordinatesFormatFlow: Flow<CoordinatesDisplayFormat> = setting(25)
    override val chartTimeModeFlow: Flow<ChartTimeMode> = setting(24)
    override val audioCuesTimeFlow: Flow<AudioCuesTime> = setting(22)
    override val audioCuesDistanceFlow: Flow<AudioCuesDistance> = setting(21)
    override val autopauseFlow: Flow<Boolean> = IndexedCombineFlow(dataStore.data, 5) as Flow<Boolean>
    override val photoAddressFlow: Flow<Boolean> = setting(0)
    override val photoAltitudeFlow: Flow<Boolean> = setting(1)
    override val photoDistanceFlow: Flow<Boolean> = setting(5)
    override val photoAvgSpeedFlow: Flow<Boolean> = setting(3)
    override val photoPaceFlow: Flow<Boolean> = setting(11)
    override val photoElevationGainFlow: Flow<Boolean> = setting(7)
    override val photoMaxSpeedFlow: Flow<Boolean> = setting(9)
    override val photoSkiDistanceFlow: Flow<Boolean> = setting(13)
    override val pauseLowBatteryFlow: Flow<Boolean> = setting(15)
    /**
     * Uses the same selector as pauseLowBatteryFlow and returns its current value.
     */
    override suspend fun isPauseOnLowBatteryEnabled(): Boolean = pauseLowBatteryFlow.first()
    override val gpsIntervalFlow: Flow<Int> = IndexedCombineFlow(dataStore.data, 4) as Flow<Int>
    override val themeFlow: Flow<ThemeMode> = IndexedCombineFlow(dataStore.data, 12) as Flow<ThemeMode>
    override val tripUiDisplayTypeFlow: Flow<TripUIDisplayType> = IndexedCombineFlow(dataStore.data, 13) as Flow<TripUIDisplayType>

    /**
     * Each setter makes a single updateData call, and the call returns only after DataStore has
     * stored the new snapshot.
     */
    override suspend fun setElevationUnit(unit: Unit) { dataStore.updateData { setElevationUnitEdit(it, unit) } }
    override suspend fun setDistanceUnit(unit: Unit) { dataStore.updateData { setDistanceUnitEdit(it, unit) } }
    override suspend fun setSpeedUnit(unit: Unit) { dataStore.updateData { it.setSpeedUnit(unit) } }
    override suspend fun set(format: CoordinatesDisplayFormat) { dataStore.updateData { setCoordinatesDisplayFormatSettings(format, it) } }
    override suspend fun set(mode: ChartTimeMode) { dataStore.updateData { setChartTimeModeSettings(mode, it) } }
    override suspend fun set(time: AudioCuesTime) { dataStore.updateData { setAudioCuesByTimeSettings(time, it) } }
    override suspend fun set(distance: AudioCuesDistance) { dataStore.updateData { setAudioCuesByDistanceSettings(distance, it) } }
    override suspend fun set(mode: MapDownloadMode) { dataStore.updateData { it.setMapDownloadMode(mode) } }
    override suspend fun set(mode: ThemeMode) { dataStore.updateData { it.setThemeMode(mode) } }
    override suspend fun set(type: TripUIDisplayType) = setTripUIDisplayType(type)
    override suspend fun setGpsInterval(interval: Int) { dataStore.updateData { setGpsFetchTypeEdit(it, interval) } }
    override suspend fun setSosNumber(number: String) = setRescueNumber(number)
    override suspend fun setSosText(text: String) { dataStore.updateData { it.setRescueDescription(text) } }

    /**
     * The current flag is read inside the transform, so two quick toggles flip it twice instead of
     * both writing the same value. Any item not listed returns the snapshot unchanged.
     */
    override suspend fun toggle(item: SettingsItem) {
        dataStore.updateData {
            when (item) {
                SettingsItem.AUTOPAUSE -> setAutopauseOnSettings(!it.isAutopauseOn, it)
                SettingsItem.PHOTO_ADDRESS -> setDisplayPhotoAddressEdit(it, !it.isPhotoAddress)
                SettingsItem.PHOTO_ALTITUDE -> setDisplayPhotoAltitudeEdit(it, !it.isPhotoAltitude)
                SettingsItem.PHOTO_DISTANCE -> setDisplayPhotoDistanceEdit(it, !it.isPhotoDistance)
                SettingsItem.PHOTO_AVG_SPEED -> setDisplayPhotoAvgSpeedEdit(it, !it.isPhotoAvgSpeed)
                SettingsItem.PHOTO_PACE -> setDisplayPhotoPaceEdit(it, !it.isPhotoPace)
                SettingsItem.PHOTO_ELEVATION_GAIN -> setDisplayPhotoElevationGainEdit(it, !it.isPhotoElevationGain)
                SettingsItem.PHOTO_MAX_SPEED -> setDisplayPhotoMaxSpeedEdit(it, !it.isPhotoMaxSpeed)
                SettingsItem.PHOTO_SKI_DISTANCE -> setDisplayPhotoSkiDistanceEdit(it, !it.isPhotoSkiDistance)
                SettingsItem.PAUSE_TRIP_LOW_BATTERY -> it.setPauseLowBattery(!it.pauseLowBattery)
                else -> it
            }
        }
    }

    override suspend fun setShowIntro(showIntro: Boolean) {
        dataStore.updateData { it.setShowIntro(showIntro) }
    }

    /**
     * Reads the current snapshot once; setWasFirstTimeSetting below is what writes this flag.
     */
    suspend fun isFirstTimeSettingSet(): Boolean = dataStore.data.first().wasFirstTimeSettings

    suspend fun setWasFirstTimeSetting() {
        dataStore.updateData { setWasFirstTimeSettingUpdate(it) }
    }

    /**
     * Writes a SpeedUnit, kept apart from the Unit that setSpeedUnit stores as an index.
     */
    suspend fun setDefaultSpeedUnit(unit: SpeedUnit) {
        dataStore.updateData { setAdditionalSpeedUnitSettings(unit, it) }
    }

    suspend fun setTripUIDisplayType(displayType: TripUIDisplayType) {
        dataStore.updateData { setTripUIDisplayTypeUpdate(it, displayType) }
    }

    /**
     * setSosNumber delegates here.
     */
    suspend fun setRescueNumber(number: String) {
        dataStore.updateData { it.setRescueNumber(number) }
    }
}
