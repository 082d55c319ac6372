package app.trips

import room.RoomTrip

/**
 * The stored trips (table `trip`); the class is DatabaseHolder.
 */
interface TripsDao {
    suspend fun addTrip(trip: RoomTrip)

    suspend fun getTrip(tripId: String): RoomTrip?
}
