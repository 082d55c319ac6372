/*
 * Converts between ObtaNo and RoomQuickTrip rows of `quick_trip`, using row() for the outward
 * direction. insertLocations first deletes the rows with the same trip_id and id and then inserts
 * the new rows, both in one write transaction. removeLocations only deletes. quickTrips binds its
 * trip once and emits the rows again, ordered by id, after each change of the table.
 */
package app.trips

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.trip.ObtaNo
import kotlinx.coroutines.flow.Flow
import room.RoomQuickTrip
import roomcore.AppHost
import java.util.UUID
import java.util.concurrent.Callable

/**
 * The DAO of the `quick_trip` table in AppDatabase: the quick rides of a trip, matched by the
 * trip and the ride's number within it.
 */
class QuickTripDao(@JvmField val database: AppHost) {

    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<RoomQuickTrip>(database) {
        // On a key conflict, OR REPLACE deletes the conflicting row before inserting.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `quick_trip` (`primaryId`,`trip_id`,`id`,`time_elapsed`,`distance`,`avg_speed`,`max_speed`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: RoomQuickTrip) {
            entity.primaryId?.let { statement.bindLong(1, it) } ?: statement.bindNull(1)
            statement.bindString(2, entity.tripId)
            statement.bindLong(3, entity.id.toLong())
            statement.bindLong(4, entity.timeElapsed)
            statement.bindDouble(5, entity.distance.toDouble())
            statement.bindDouble(6, entity.averageSpeed.toDouble())
            statement.bindDouble(7, entity.maxSpeed.toDouble())
        }
    }

    /**
     * Matches rows by trip_id and id, not by primaryId, because the rows that row() builds carry
     * no primaryId.
     */
    private val deleteAdapter = object : EntityDeletionOrUpdateAdapter<RoomQuickTrip>(database) {
        override fun createQuery() = "DELETE FROM `quick_trip` WHERE `trip_id` = ? AND `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: RoomQuickTrip) {
            statement.bindString(1, entity.tripId)
            statement.bindLong(2, entity.id.toLong())
        }
    }

    /** A ride stored again under its trip and number replaces the earlier row. */
    suspend fun insertLocations(quickTrips: List<ObtaNo>) {
        // The rows are mapped before the transaction starts. Deleting first removes any earlier
        // row of the same trip and number before the new one is inserted.
        val rows = quickTrips.map(::row)
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { deleteAdapter.handleMultiple(rows); insertAdapter.insert(rows) } })
    }

    suspend fun removeLocations(quickTrips: List<ObtaNo>) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { deleteAdapter.handleMultiple(quickTrips.map(::row)) } })
    }

    fun quickTrips(tripId: String): Flow<List<ObtaNo>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `quick_trip` WHERE `trip_id` = ? ORDER BY `id`", 1)
        query.bindString(1, tripId)
        // Runs on each change of `quick_trip`. UUID.fromString throws if a stored trip_id is not
        // UUID text.
        return CoroutinesRoom.createFlow(database, false, arrayOf("quick_trip"), Callable {
            database.query(query).use { cursor ->
                List(cursor.count) {
                    cursor.moveToNext()
                    with(cursor) {
                        ObtaNo(
                            getLong(getColumnIndexOrThrow("id")), UUID.fromString(getString(getColumnIndexOrThrow("trip_id"))),
                            getLong(getColumnIndexOrThrow("time_elapsed")), getFloat(getColumnIndexOrThrow("distance")),
                            getFloat(getColumnIndexOrThrow("max_speed")), getFloat(getColumnIndexOrThrow("avg_speed")), false,
                        )
                    }
                }
            }
        })
    }

    /**
     * primaryId is left null so the database assigns it. The trip UUID is stored as its text form,
     * the form that quickTrips parses back.
     */
    private fun row(quickTrip: ObtaNo) = RoomQuickTrip(
        null, quickTrip.tripId.toString(), quickTrip.id.toInt(), quickTrip.timeElapsed, quickTrip.distance,
        quickTrip.avgSpeed, quickTrip.maxSpeed,
    )
}
