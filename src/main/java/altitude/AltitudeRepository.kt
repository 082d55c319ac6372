package altitude

import kotlinx.coroutines.flow.Flow

/** The altitude readings of every source and their average, in one flow. */
interface AltitudeRepository {
    fun getAverageAltitudeFlow(): Flow<Altitude>
}
