package yc

import app.trip.Photo2
import app.trip.PhotoRecord
import app.trip.Trip
import result.Result

/** The trips kept on the sync server; the class is networktrip.ApiTripsDataSource. */
interface TripsDataSource {
    suspend fun uploadPhoto(photo: Photo2, id: Int)

    suspend fun addTrip(trip: PhotoRecord): Result<*>

    suspend fun getAllTrips(): Result<*>

    suspend fun getTripDetails(tripId: String): Result<*>

    suspend fun updateName(trip: PhotoRecord): Result<*>

    suspend fun deleteTrip(trip: Trip): Result<*>
}
