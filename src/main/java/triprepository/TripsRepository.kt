package triprepository

import app.trip.PhotoRecord
import app.trip.Trip
import filters.Filters
import java.util.Date
import kotlinx.coroutines.flow.Flow
import result.Result2
import result.UiState

/** The stored trips with their data, kept in step with the sync server; the class is datatrip.TripsRepositoryImplementation. */
interface TripsRepository {
    /** When the trips were last synchronized; 0 makes the next synchronization fetch them all. */
    var lastSyncTime: Long

    suspend fun addTrip(trip: PhotoRecord, online: Boolean): Result2<PhotoRecord>

    fun getAllTripsFlow(): Flow<List<Trip>>

    /** The user's trips as a screen state: loading, then the list, or the failure. */
    fun observeAllTrips(): Flow<UiState>

    /** The user's trips of [from] and after, as a screen state. */
    fun getTripsFlow(from: Date): Flow<UiState>

    suspend fun getTripWithDetails(id: String): Result2<PhotoRecord>

    /** The trip whose id is [query] with its data, as a screen state. */
    fun observeTripsMatching(query: String): Flow<UiState>

    suspend fun getTripsInProgress(): List<PhotoRecord>

    suspend fun archiveTrip(trip: Trip)

    suspend fun modifyTrip(trip: PhotoRecord, online: Boolean): Result2<PhotoRecord>

    suspend fun removeTrip(trip: PhotoRecord)

    suspend fun synchronize()

    suspend fun synchronizeTripData(tripWithPhotos: PhotoRecord)

    suspend fun synchronizeTrips()

    fun updateFilters(f: Filters)

    /** The filters that [trips] applies. */
    val filters: Flow<Filters>

    /** The signed-in user's completed trips that match the filters, with their data. */
    val trips: Flow<List<PhotoRecord>>
}
