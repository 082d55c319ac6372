package com.quanoria.android.apps.roomtrip.dao

import androidx.room.Transaction
import app.trips.TripsDao
import room.RoomTrip

/**
 * Replaces a trip by deleting its tripId row and then inserting it, both inside one Room
 * transaction.
 */
@Transaction
suspend fun TripsDao.update(trip: RoomTrip) {
    delete(tripId = trip.tripId)
    insert(trip = trip)
}
