package app.export

import altitude.Altitude
import app.trip.ObtaNo
import app.trip.PhotoRecord
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import filters.PreviousLocation
import kotlinx.coroutines.flow.Flow

/** The trip being recorded: its start, pauses, quick rides and end, and the flow of its record. */
interface TripFlowRepository {
    fun isTripActive(): Boolean

    fun getTripFlow(): Flow<PhotoRecord?>

    /** The record of the trip being recorded, null while none is. */
    fun getTripSnapshot(): PhotoRecord?

    /** Hands a change to the record being recorded, such as a waypoint added, to the flow's collectors. */
    suspend fun updateTrip(trip: PhotoRecord)

    /** The last location taken, with its time; null before the first. */
    fun getLastLocationSample(): PreviousLocation?

    /** The last altitude reading; null before the first. */
    fun getLastAltitudeReading(): Altitude?

    suspend fun startTrip(quick: Boolean)

    suspend fun pauseTrip()

    suspend fun resumeTrip()

    /** Returns the finished record, null when no trip was running. */
    suspend fun endTrip(): PhotoRecord?

    suspend fun startObtaNo(quick: Boolean)

    suspend fun stopObtaNo()

    /** The quick ride under way, null while none is. */
    fun getObtaNoFlow(): Flow<ObtaNo?>

    suspend fun setActivityType(activityType: ActivityType)
}
