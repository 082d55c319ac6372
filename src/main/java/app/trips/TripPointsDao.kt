/*
 * Stores and observes rows of `trip_point`. insertAll first deletes the rows that match each
 * point's trip and number and then inserts them all, in one write transaction; insert forwards to
 * it. delete only removes rows. observeTripPoint binds its trip once. On each run it looks up the
 * column positions in COLUMNS order and reads every row through point().
 */
package app.trips

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import room.RoomTripPoint
import roomcore.AppHost
import java.util.concurrent.Callable

/**
 * The DAO of the `trip_point` table in AppDatabase; a point stored without primaryId gets a new one,
 * and replaces the row of the same trip and number.
 */
class TripPointsDao(@JvmField val database: AppHost) {

    /**
     * On a key conflict, OR REPLACE deletes the conflicting row before inserting.
     */
    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<RoomTripPoint>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `trip_point` (`primaryId`,`id`,`trip_id`,`quick_trip_id`,`timestamp`,`latitude`,`longitude`,`elevation`,`min_elevation`,`max_elevation`,`time`,`avg_speed`,`max_speed`,`min_speed`,`distance`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: RoomTripPoint) {
            // A null primaryId binds NULL, so the database assigns a new key.
            entity.primaryId?.let { statement.bindLong(1, it) } ?: statement.bindNull(1)
            statement.bindLong(2, entity.id.toLong())
            statement.bindString(3, entity.tripId)
            entity.quickTripId?.let { statement.bindLong(4, it.toLong()) } ?: statement.bindNull(4)
            statement.bindLong(5, entity.timestamp)
            statement.bindDouble(6, entity.latitude)
            statement.bindDouble(7, entity.longitude)
            statement.bindDouble(8, entity.elevation.toDouble())
            statement.bindDouble(9, entity.minElevation.toDouble())
            statement.bindDouble(10, entity.maxElevation.toDouble())
            statement.bindLong(11, entity.time)
            statement.bindDouble(12, entity.averageSpeed.toDouble())
            statement.bindDouble(13, entity.maxSpeed.toDouble())
            statement.bindDouble(14, entity.minSpeed.toDouble())
            statement.bindDouble(15, entity.distance.toDouble())
        }
    }

    /** Deletes the points of a trip by their number within it. */
    @JvmField
    val deleteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM `trip_point` WHERE `trip_id` = ? AND `id` = ?"
    }

    suspend fun insert(tripPoints: List<RoomTripPoint>) = insertAll(tripPoints)

    suspend fun delete(tripPoints: List<RoomTripPoint>) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { deleteRows(tripPoints) } })
    }

    /**
     * One statement is reused for every point: each bind overwrites the previous values before the
     * next execute. It has no transaction of its own and relies on its callers, which both wrap it
     * in runInTransaction. An empty list deletes nothing. The release in finally returns the
     * statement even if a delete throws.
     */
    private fun deleteRows(tripPoints: List<RoomTripPoint>) {
        val statement = deleteStatement.acquire()
        try {
            tripPoints.forEach {
                statement.bindString(1, it.tripId)
                statement.bindLong(2, it.id.toLong())
                statement.executeUpdateDelete()
            }
        } finally {
            deleteStatement.release(statement)
        }
    }

    /** A point stored again under its trip and number replaces the earlier row. */
    suspend fun insertAll(tripPoints: List<RoomTripPoint>) {
        // The delete must come first. Swapping the order would delete the rows just inserted.
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { deleteRows(tripPoints); insertAdapter.insert(tripPoints) } })
    }

    /** The points of a trip in the order they were stored, again after each change of the table. */
    fun observeTripPoint(tripId: String): Flow<List<RoomTripPoint>> {
        // The query is bound once and reused each time the flow runs again.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `trip_point` WHERE `trip_id` = ? ORDER BY `primaryId`", 1)
        query.bindString(1, tripId)
        return CoroutinesRoom.createFlow(database, false, arrayOf("trip_point"), Callable {
            database.query(query).use { cursor ->
                // Column positions are looked up once per query, not once per point.
                val columns = COLUMNS.map { cursor.getColumnIndexOrThrow(it) }
                // Each element advances the cursor by one row before mapping it.
                List(cursor.count) { cursor.moveToNext(); point(cursor, columns) }
            }
        })
    }

    /**
     * Position i of columns is the index of COLUMNS[i]; for example, columns[3] is quick_trip_id,
     * the only column read as nullable.
     */
    private fun point(cursor: Cursor, columns: List<Int>) = with(cursor) {
        RoomTripPoint(
            getLong(columns[0]), getInt(columns[1]), getString(columns[2]),
            if (isNull(columns[3])) null else getInt(columns[3]),
            getLong(columns[4]), getDouble(columns[5]), getDouble(columns[6]), getFloat(columns[7]),
            getFloat(columns[8]), getFloat(columns[9]), getLong(columns[10]), getFloat(columns[11]),
            getFloat(columns[12]), getFloat(columns[13]), getFloat(columns[14]),
        )
    }

    /**
     * point() reads these by position, so adding or moving a column means changing both lists the
     * same way.
     */
    private companion object {
        /** In the order of RoomTripPoint's constructor. */
        val COLUMNS = listOf(
            "primaryId", "id", "trip_id", "quick_trip_id", "timestamp", "latitude", "longitude", "elevation",
            "min_elevation", "max_elevation", "time", "avg_speed", "max_speed", "min_speed", "distance",
        )
    }
}
