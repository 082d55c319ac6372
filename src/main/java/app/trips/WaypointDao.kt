/*
 * Stores, deletes and observes rows of `waypoint`. Each write runs as a write transaction through
 * CoroutinesRoom.execute. insertWaypoints relies on OR REPLACE alone and deletes nothing first,
 * unlike the point and quick-ride DAOs. Deletion goes through DeleteEntityAdapter. getWaypoints
 * binds its trip once and emits the rows again, ordered by id, after each change of the table.
 */
package app.trips

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import room.RoomWaypoint
import roomcore.AppHost
import java.util.concurrent.Callable

/**
 * The DAO of the `waypoint` table in AppDatabase; a waypoint stored without primaryId gets a new one.
 */
class WaypointDao(@JvmField val database: AppHost) {

    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<RoomWaypoint>(database) {
        // On a key conflict, OR REPLACE deletes the conflicting row before inserting.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `waypoint` (`primaryId`,`id`,`trip_id`,`description`,`trip_point_id`,`timestamp`,`latitude`,`longitude`,`elevation`) VALUES (?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: RoomWaypoint) {
            // A null primaryId binds NULL, so the database assigns a new key.
            entity.primaryId?.let { statement.bindLong(1, it) } ?: statement.bindNull(1)
            statement.bindLong(2, entity.id.toLong())
            statement.bindString(3, entity.tripId)
            statement.bindString(4, entity.description)
            statement.bindLong(5, entity.tripPointId.toLong())
            statement.bindLong(6, entity.timestamp)
            statement.bindDouble(7, entity.latitude)
            statement.bindDouble(8, entity.longitude)
            statement.bindDouble(9, entity.elevation.toDouble())
        }
    }

    private val deleteAdapter = DeleteEntityAdapter(this, database, 2)

    suspend fun insertWaypoints(waypoints: List<RoomWaypoint>) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { insertAdapter.insert(waypoints) } })
    }

    suspend fun removeWaypoints(waypoints: List<RoomWaypoint>) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { deleteAdapter.handleMultiple(waypoints) } })
    }

    fun getWaypoints(tripId: String): Flow<List<RoomWaypoint>> {
        // Orders the rows by the waypoint's id, not by primaryId.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `waypoint` WHERE `trip_id` = ? ORDER BY `id`", 1)
        query.bindString(1, tripId)
        return CoroutinesRoom.createFlow(database, false, arrayOf("waypoint"), Callable {
            // The column positions are looked up again for every row; TripPointsDao caches them
            // instead.
            database.query(query).use { cursor ->
                List(cursor.count) {
                    cursor.moveToNext()
                    with(cursor) {
                        RoomWaypoint(
                            getLong(getColumnIndexOrThrow("primaryId")), getInt(getColumnIndexOrThrow("id")),
                            getString(getColumnIndexOrThrow("trip_id")), getString(getColumnIndexOrThrow("description")),
                            getInt(getColumnIndexOrThrow("trip_point_id")), getLong(getColumnIndexOrThrow("timestamp")),
                            getDouble(getColumnIndexOrThrow("latitude")), getDouble(getColumnIndexOrThrow("longitude")),
                            getFloat(getColumnIndexOrThrow("elevation")),
                        )
                    }
                }
            }
        })
    }
}
