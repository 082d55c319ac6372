/*
 * Declares the device's store of trips: adding trips from the server or one at a time, reading
 * them per user, in progress, filtered or completed, and updating stored trips.
 */
package wd

import app.trip.Trip
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import kotlinx.coroutines.flow.Flow

/**
 * The trips stored on the device; the class is roomtrip.RoomTripsDataSource.
 */
interface TripsDataSource {
    suspend fun addBaseTripsTripsFromServer(tripsList: List<Trip>)

    suspend fun getTripsInProgress(currentUserId: Int): List<Trip>

    suspend fun addTrip(trip: Trip)

    /**
     * Returns a Flow rather than suspending, so the completed trips are read by collecting it.
     */
    fun getCompletedTrips(): Flow<List<Trip>>

    suspend fun getTripsWithFilters(currentUserId: Int, activityTypes: List<ActivityType>?, fromDate: Long?, toDate: Long?): List<Trip>

    suspend fun getTrip(tripId: String?): Trip?

    suspend fun updateTripsWithUserId(userId: Int)

    suspend fun updatePreviewImages()
}
