package altitude

import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import com.quanoria.android.apps.webcam.coremodel.AverageAltitudeType
import java.util.Date

/**
 * One altitude reading of a source (GPS, network, barometer) or their average, in metres. A
 * [valid] reading that is not [stale] is stored for the average; an invalid one clears the
 * source's stored reading; a stale one (still coming) leaves it. A reading that is not [enabled]
 * comes from a source that is unavailable.
 */
data class Altitude(
    @JvmField val value: Float,
    @JvmField val isAccurate: Boolean,
    @JvmField val valid: Boolean,
    @JvmField val stale: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val altitudeType: AltitudeType,
    @JvmField val date: Date,
    @JvmField val averageType: AverageAltitudeType?,
    @JvmField var latitude: Double?,
    @JvmField var longitude: Double?,
    @JvmField val isAccuracyConfirmed: Boolean?,
)
