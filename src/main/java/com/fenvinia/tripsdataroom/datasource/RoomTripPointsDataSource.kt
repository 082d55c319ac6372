/*
 * Reads and writes trip points through tripPointsDao, keeping one point per timestamp. Adding
 * first rewrites the trip's stored points through the deduplicating read, then inserts the new
 * batch after the same filter.
 */
package com.fenvinia.tripsdataroom.datasource

import entities.toTripPointEntities
import entities.toTripPoints
import model.TripPoint
import sources.TripPointsSource

class RoomTripPointsDataSource(private val tripPointsDao: TripPointsDao) : TripPointsSource {
    override suspend fun getTripPointsForTrip(tripId: String): List<TripPoint> {
        val tripPoints = tripPointsDao.getByTrip(tripId).toTripPoints()

        val seen = HashSet<Any>()
        // HashSet.add returns false for a timestamp already seen, so the first point per timestamp
        // wins; timestamps 1, 2, 2, 3 keep three points.
        val tripPointsFiltered = tripPoints.filter { seen.add(it.timestamp) }

        return tripPointsFiltered
    }

    override suspend fun updateTripPoints(tripPoints: List<TripPoint>) {
        val tripPointsType = tripPoints.toTripPointEntities()
        tripPointsDao.update(tripPointsType)
    }

    override suspend fun addTripPoints(tripPoints: List<TripPoint>) {
        // Returning early here keeps first() below from throwing on an empty list.
        if (tripPoints.isEmpty()) {
            return
        }
        // Only the first point's tripId is used to choose which stored points to re-read.
        val tripPointDb = getTripPointsForTrip(tripPoints.first().tripId)
        // The deduplicated stored points are written back before the insert.
        updateTripPoints(tripPointDb)

        val tripPointsType = tripPoints.toTripPointEntities()


        val seen = HashSet<Any>()
        // This filter checks only within the new batch, not against stored timestamps.
        val tripPointFiltered = tripPointsType.filter { seen.add(it.timestamp) }

        tripPointsDao.insert(tripPointFiltered)
    }
}
