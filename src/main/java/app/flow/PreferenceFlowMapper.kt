/*
 * Turns each UserSettings snapshot into one preference value and passes it to a downstream
 * collector. The integer selector, fixed when the mapper is built, picks on every emit which field
 * is read. Stored enum ordinals become enum constants with a fallback, and empty strings or an id
 * of -1 become null.
 */
package app.flow

import app.settings.UserSettings
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import kotlinx.coroutines.flow.FlowCollector
import settings.toUnit

/**
 * Forwards the single preference chosen by [selector] from each settings snapshot to [source].
 */
class PreferenceFlowMapper(
    private val source: FlowCollector<Any?>,
    private val selector: Int
) : FlowCollector<UserSettings> {
    /**
     * Each snapshot leads to one downstream emit, and this call suspends until source has handled
     * it, so a slow consumer also holds back the upstream settings flow.
     */
    override suspend fun emit(value: UserSettings) {
        when (selector) {
            0 -> source.emit(value.isPhotoAddress)
            1 -> source.emit(value.isPhotoAltitude)
            2 -> source.emit(value.isPhotoAltitude)
            3 -> source.emit(value.isPhotoAvgSpeed)
            4 -> source.emit(value.isPhotoAvgSpeed)
            5 -> source.emit(value.isPhotoDistance)
            6 -> source.emit(value.isPhotoDistance)
            7 -> source.emit(value.isPhotoElevationGain)
            8 -> source.emit(value.isPhotoElevationGain)
            9 -> source.emit(value.isPhotoMaxSpeed)
            10 -> source.emit(value.isPhotoMaxSpeed)
            11 -> source.emit(value.isPhotoPace)
            12 -> source.emit(value.isPhotoPace)
            13 -> source.emit(value.isPhotoSkiDistance)
            14 -> source.emit(value.isPhotoSkiDistance)
            15 -> source.emit(value.pauseLowBattery)
            16 -> source.emit(value.pauseLowBattery)
            // Enum settings are stored as ordinals. getOrNull returns null for an index out of
            // range, such as -1, so the fallback constant is emitted instead of an exception being
            // thrown.
            17 -> source.emit(Unit.values().getOrNull(value.elevationUnit) ?: Unit.METRIC)
            // An empty string is emitted as null, so collectors test for null and never for an
            // empty value.
            18 -> source.emit(value.accessToken.takeIf { it.isNotEmpty() })
            19 -> source.emit(ActivityType.values().getOrNull(value.activityType) ?: ActivityType.WALKING)
            20 -> source.emit(SpeedUnit.values().getOrNull(value.additionalSpeedUnit) ?: SpeedUnit.KNOT)
            21 -> source.emit(
                AudioCuesDistance.values().getOrNull(value.audioCuesByDistance) ?: AudioCuesDistance.NONE
            )
            22 -> source.emit(AudioCuesTime.values().getOrNull(value.audioCuesByTime) ?: AudioCuesTime.NONE)
            23 -> source.emit(value.cacheMapSource.takeIf { it.isNotEmpty() })
            24 -> source.emit(ChartTimeMode.values().getOrNull(value.chartTimeMode) ?: ChartTimeMode.REAL_TIME)
            25 -> source.emit(
                CoordinatesDisplayFormat.values().getOrNull(value.coordinatesDisplayFormat)
                    ?: CoordinatesDisplayFormat.DMS
            )

            // Here -1 marks an unset user id and is emitted as null; every other id passes through
            // unchanged.
            26 -> source.emit(value.currentUserId.takeIf { it != -1L })
            27 -> source.emit(value.toUnit())
            28 -> source.emit(Unit.values().getOrNull(value.elevationUnit) ?: Unit.METRIC)
            else -> source.emit(value.smsRescueDescription.takeIf { it.isNotEmpty() })
        }
    }
}
