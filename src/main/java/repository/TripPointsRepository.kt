package repository

import app.trip.TripPoint
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/** The points of the stored trips; the class is roomtrip.RoomTripPointsDataSource. */
interface TripPointsRepository {
    suspend fun addTripPoints(newTripPoints: List<TripPoint>)

    fun observeTripPoints(tripId: UUID): Flow<List<TripPoint>?>
}
