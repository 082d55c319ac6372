/*
 * Stores and reads trip points through the DAO, converting app points to Room rows with toRoom and
 * back with fromRoom. addTripPoints reads the trip's current points and passes them to
 * insertPoints. It then inserts the new points with repeated ids removed. observeTripPoints
 * queries by the trip id's string form.
 */
package com.quanoria.android.apps.roomtrip

import app.trips.TripPointsDao
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import mapper.fromRoom
import mapper.toRoom
import app.trip.TripPoint
import repository.TripPointsRepository

class RoomTripPointsDataSource(
    private val tripPointsDao: TripPointsDao,
): TripPointsRepository {
    override suspend fun addTripPoints(newTripPoints: List<TripPoint>) {
        // An empty list returns before any DAO call, so first() below cannot throw.
        if (newTripPoints.isEmpty()) return
        // Only the first point's tripId picks which stored points are read back.
        val tripId = newTripPoints.first().tripId
        // first() suspends until the flow's first emission and treats a null list as empty.
        val oldPoints = observeTripPoints(tripId).first() ?: emptyList()

        // Insert old trip points
        insertPoints(oldPoints)

        // Insert new points
        val tripPoints = newTripPoints.toRoom()

        // Keeps the first point for each id, so ids [a, b, a] become [a, b].
        val uniquePoints = tripPoints.distinctBy {
            it.id
        }

        tripPointsDao.insert(tripPoints = uniquePoints)
    }

    suspend fun insertPoints(oldPoints: List<TripPoint>) {
        val tripPoints = oldPoints.toRoom()
        tripPointsDao.insertAll(tripPoints = tripPoints)
    }

    suspend fun removePoints(points: List<TripPoint>) {
        tripPointsDao.delete(points.toRoom())
    }

    override fun observeTripPoints(tripId: UUID): Flow<List<TripPoint>?> {
        return tripPointsDao.observeTripPoint(tripId.toString()).map { it.fromRoom() }
    }
}
