/*
 * Maps QuickRide models to and from quickRidesDao entities, with each method one DAO call: reads
 * select by trip id, and writes convert the whole list then insert or update it at once.
 */
package com.fenvinia.tripsdataroom.datasource

import entities.toQuickRideEntities
import entities.toQuickRides
import model.QuickRide
import sources.QuickRidesSource

class RoomQuickRidesDataSource(private val quickRidesDao: QuickRidesDao) : QuickRidesSource {

    /**
     * The return type is inferred from toQuickRides() on the DAO result.
     */
    override suspend fun getQuickRidesForTrip(tripId: String) =
        quickRidesDao.getByTrip(tripId).toQuickRides()


    override suspend fun addQuickRides(quickRides: List<QuickRide>) {
        quickRidesDao.insertAll(quickRides.toQuickRideEntities())
    }

    override suspend fun updateQuickRides(quickRides: List<QuickRide>) {
        quickRidesDao.updateAll(quickRides.toQuickRideEntities())
    }
}
