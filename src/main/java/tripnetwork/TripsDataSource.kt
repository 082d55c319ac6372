package tripnetwork

import app.trip.PhotoRecord
import app.trip.Trip
import result.DataResult

/** The trips kept on the sync server. */
interface TripsDataSource {
    suspend fun addTrip(trip: PhotoRecord): DataResult<PhotoRecord>

    suspend fun getTripDetails(tripId: String): DataResult<PhotoRecord>

    suspend fun modify(trip: PhotoRecord)

    suspend fun deleteTrip(trip: Trip)
}
