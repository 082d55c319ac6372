package app.flow

import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import com.quanoria.android.apps.tracker.coremodel.ThemeMode
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.settings.model.SettingsItem
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import kotlinx.coroutines.flow.Flow

/**
 * The settings as the view models and repositories read them; the store is
 * tracker.coredatastore.PreferencesStore.
 */
interface Preferences2 {
    /** The current user's id, null while no user is signed in. */
    fun observe(): Flow<Long?>

    suspend fun userId(): Long?

    /** The token of the signed-in account, empty while no one is signed in. */
    suspend fun accessToken(): String?

    suspend fun chartTimeMode(): ChartTimeMode

    suspend fun distanceUnit(): Unit

    suspend fun elevationUnit(): Unit

    suspend fun speedUnit(): Unit

    /** The activity that a new trip records. */
    suspend fun getActivityType(): ActivityType

    val activityTypeFlow: Flow<ActivityType>

    suspend fun setActivityType(type: ActivityType)

    /** Whether a trip pauses itself when no point comes for a while. */
    suspend fun isAutopauseEnabled(): Boolean

    suspend fun getAudioCuesTime(): AudioCuesTime

    suspend fun getAudioCuesDistance(): AudioCuesDistance

    /** The rescue SMS's own text and number, null while unset. */
    val smsText: Flow<String?>

    val smsNumber: Flow<String?>

    /** Keeps the token of the account that signed in. */
    suspend fun saveToken(token: String)

    suspend fun setUserId(userId: Long)

    /** When offline maps may be downloaded: on Wi-Fi only, or on mobile data too. */
    val mapDownloadMode: Flow<MapDownloadMode>

    /** Keeps the tile URL of the map source for when the server cannot be reached. */
    suspend fun saveMapSource(url: String)

    /** The map source saved last, or null before the first. */
    suspend fun getMapSource(): String?

    /** What a photo taken on a trip is stamped with: the place's name as title, and each figure. */
    suspend fun showTitle(): Boolean

    suspend fun showDistance(): Boolean

    suspend fun showSkiDistance(): Boolean

    suspend fun showMaxSpeed(): Boolean

    suspend fun showAverageSpeed(): Boolean

    suspend fun showElevation(): Boolean

    suspend fun coordinatesFormat(): CoordinatesDisplayFormat

    /** Whether the intro is still to be shown. */
    fun getShowIntro(): Flow<Boolean>

    // The settings screen's values, each as a flow, and their setters.
    val elevationUnitFlow: Flow<Unit>
    val distanceUnitFlow: Flow<Unit>
    val speedUnitFlow: Flow<Unit>
    val coordinatesFormatFlow: Flow<CoordinatesDisplayFormat>
    val chartTimeModeFlow: Flow<ChartTimeMode>
    val audioCuesTimeFlow: Flow<AudioCuesTime>
    val audioCuesDistanceFlow: Flow<AudioCuesDistance>
    val autopauseFlow: Flow<Boolean>
    val photoAddressFlow: Flow<Boolean>
    val photoAltitudeFlow: Flow<Boolean>
    val photoDistanceFlow: Flow<Boolean>
    val photoAvgSpeedFlow: Flow<Boolean>
    val photoPaceFlow: Flow<Boolean>
    val photoElevationGainFlow: Flow<Boolean>
    val photoMaxSpeedFlow: Flow<Boolean>
    val photoSkiDistanceFlow: Flow<Boolean>
    val pauseLowBatteryFlow: Flow<Boolean>

    /** Whether a low battery pauses the trip being recorded. */
    suspend fun isPauseOnLowBatteryEnabled(): Boolean
    val gpsIntervalFlow: Flow<Int>
    val themeFlow: Flow<ThemeMode>
    val tripUiDisplayTypeFlow: Flow<TripUIDisplayType>

    suspend fun setElevationUnit(unit: Unit)
    suspend fun setDistanceUnit(unit: Unit)
    suspend fun setSpeedUnit(unit: Unit)
    suspend fun set(format: CoordinatesDisplayFormat)
    suspend fun set(mode: ChartTimeMode)
    suspend fun set(time: AudioCuesTime)
    suspend fun set(distance: AudioCuesDistance)
    suspend fun set(mode: MapDownloadMode)
    suspend fun set(mode: ThemeMode)
    suspend fun set(type: TripUIDisplayType)
    suspend fun setGpsInterval(interval: Int)
    suspend fun setSosNumber(number: String)
    suspend fun setSosText(text: String)

    /** Switches the on/off setting of the screen's toggle row; other items are left alone. */
    suspend fun toggle(item: SettingsItem)

    suspend fun setShowIntro(showIntro: Boolean)
}
