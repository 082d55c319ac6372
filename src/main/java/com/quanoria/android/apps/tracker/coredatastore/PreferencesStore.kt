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
        dataStore.data.collect(PreferenceFlowMapper(this as FlowCollector<Any?>, selector))
    }

    override fun observe(): Flow<Long?> = setting(26)

    override suspend fun userId(): Long? = observe().first()

    override suspend fun accessToken(): String? = dataStore.data.first().accessToken

    override suspend fun chartTimeMode(): ChartTimeMode = setting<ChartTimeMode>(24).first()

    override suspend fun distanceUnit(): Unit = setting<Unit>(27).first()

    override suspend fun elevationUnit(): Unit = setting<Unit>(28).first()

    override suspend fun speedUnit(): Unit = dataStore.data.first().let { Unit.values().getOrNull(it.speedUnit) ?: Unit.METRIC }

    override suspend fun getActivityType(): ActivityType = setting<ActivityType>(19).first()

    override suspend fun isAutopauseEnabled(): Boolean = dataStore.data.first().isAutopauseOn

    override suspend fun getAudioCuesTime(): AudioCuesTime = setting<AudioCuesTime>(22).first()

    override suspend fun getAudioCuesDistance(): AudioCuesDistance = setting<AudioCuesDistance>(21).first()

    /** Selector 29 (past the last one) reads the SMS rescue description. */
    override val smsText: Flow<String?> = setting(29)

    @Suppress("UNCHECKED_CAST")
    override val mapDownloadMode: Flow<MapDownloadMode> = IndexedCombineFlow(dataStore.data, 7) as Flow<MapDownloadMode>

    override val smsNumber: Flow<String?> = dataStore.data.map { it.smsRescueNumber.takeIf { number -> number.isNotEmpty() } }

    override suspend fun saveToken(token: String) {
        dataStore.updateData { setAccessTokenSettings(token, it) }
    }

    override suspend fun setUserId(userId: Long) {
        dataStore.updateData { setCurrentUserIdEdit(it, userId) }
    }

    /** Signs out: no token and no current user. */
    suspend fun clearSession() {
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

    override fun getShowIntro(): Flow<Boolean> = dataStore.data.map { it.showIntro }

    override suspend fun setShowIntro(showIntro: Boolean) {
        dataStore.updateData { it.setShowIntro(showIntro) }
    }

    suspend fun isFirstTimeSettingSet(): Boolean = dataStore.data.first().wasFirstTimeSettings

    suspend fun setWasFirstTimeSetting() {
        dataStore.updateData { setWasFirstTimeSettingUpdate(it) }
    }

    suspend fun setDefaultSpeedUnit(unit: SpeedUnit) {
        dataStore.updateData { setAdditionalSpeedUnitSettings(unit, it) }
    }

    suspend fun setTripUIDisplayType(displayType: TripUIDisplayType) {
        dataStore.updateData { setTripUIDisplayTypeUpdate(it, displayType) }
    }

    suspend fun setRescueNumber(number: String) {
        dataStore.updateData { it.setRescueNumber(number) }
    }
}
