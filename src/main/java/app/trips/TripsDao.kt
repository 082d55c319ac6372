/*
 * Declares the reads and writes of stored trips. Reads come either once, by suspending, or as a
 * Flow that emits again after changes.
 */
package app.trips

import kotlinx.coroutines.flow.Flow
import room.RoomTrip

/**
 * The stored trips (table `trip`); the class is DatabaseHolder. A trip is in progress while its
 * in_progress is not 0; activity types are matched by their stored name (activity_type_enum).
 */
interface TripsDao {
    /**
     * In DatabaseHolder, addTrip forwards to insert, so both store a trip the same way.
     */
    suspend fun addTrip(trip: RoomTrip)

    suspend fun insert(trip: RoomTrip)

    /**
     * In DatabaseHolder, deleteTrip forwards to delete.
     */
    suspend fun delete(tripId: String)

    suspend fun deleteTrip(tripId: String)

    /**
     * A null id matches no trip.
     */
    suspend fun getTrip(tripId: String?): RoomTrip?

    fun getTripsFromIdsFlow(tripIds: List<String>): Flow<List<RoomTrip>>

    fun getTrips(currentUserId: Int): Flow<List<RoomTrip>>

    /**
     * Covers every user and every state, newest first.
     */
    suspend fun getTripsByDate(): List<RoomTrip>

    suspend fun getTripsInProgress(currentUserId: Int): List<RoomTrip>

    /**
     * Unlike getCompletedTrips, this covers the finished trips of every user.
     */
    fun getCompletedTripsFlow(): Flow<List<RoomTrip>>

    suspend fun getCompletedTrips(currentUserId: Int): List<RoomTrip>

    suspend fun getCompletedTripsWithFilters(currentUserId: Int, activityTypes: List<String>): List<RoomTrip>

    suspend fun getCompletedTripsWithFiltersAndDates(currentUserId: Int, activityTypes: List<String>, fromDate: Long, toDate: Long): List<RoomTrip>

    suspend fun getCompletedTripsWithFiltersAndDateFrom(currentUserId: Int, activityTypes: List<String>, fromDate: Long): List<RoomTrip>

    suspend fun getCompletedTripsWithFiltersAndDateTo(currentUserId: Int, activityTypes: List<String>, toDate: Long): List<RoomTrip>

    suspend fun getCompletedTripsFiltersWithDates(currentUserId: Int, fromDate: Long, toDate: Long): List<RoomTrip>

    suspend fun getCompletedTripsWithDateFrom(currentUserId: Int, fromDate: Long): List<RoomTrip>

    suspend fun getCompletedTripsWithDateTo(currentUserId: Int, toDate: Long): List<RoomTrip>
}
