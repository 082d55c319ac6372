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
 * The DAO of the `trip_point` table in AppDatabase; a point stored without primaryId gets a new one.
 */
class TripPointsDao(@JvmField val database: AppHost) {

    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<RoomTripPoint>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `trip_point` (`primaryId`,`id`,`trip_id`,`quick_trip_id`,`timestamp`,`latitude`,`longitude`,`elevation`,`min_elevation`,`max_elevation`,`time`,`avg_speed`,`max_speed`,`min_speed`,`distance`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: RoomTripPoint) {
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
        CoroutinesRoom.execute(database, true, Callable {
            val statement = deleteStatement.acquire()
            try {
                database.runInTransaction {
                    tripPoints.forEach {
                        statement.bindString(1, it.tripId)
                        statement.bindLong(2, it.id.toLong())
                        statement.executeUpdateDelete()
                    }
                }
            } finally {
                deleteStatement.release(statement)
            }
        })
    }

    suspend fun insertAll(tripPoints: List<RoomTripPoint>) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { insertAdapter.insert(tripPoints) } })
    }

    /** The points of a trip in the order they were stored, again after each change of the table. */
    fun observeTripPoint(tripId: String): Flow<List<RoomTripPoint>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `trip_point` WHERE `trip_id` = ? ORDER BY `primaryId`", 1)
        query.bindString(1, tripId)
        return CoroutinesRoom.createFlow(database, false, arrayOf("trip_point"), Callable {
            database.query(query).use { cursor -> List(cursor.count) { cursor.moveToNext(); point(cursor) } }
        })
    }

    private fun point(cursor: Cursor) = with(cursor) {
        RoomTripPoint(
            getLong(getColumnIndexOrThrow("primaryId")), getInt(getColumnIndexOrThrow("id")),
            getString(getColumnIndexOrThrow("trip_id")),
            getColumnIndexOrThrow("quick_trip_id").let { if (isNull(it)) null else getInt(it) },
            getLong(getColumnIndexOrThrow("timestamp")), getDouble(getColumnIndexOrThrow("latitude")),
            getDouble(getColumnIndexOrThrow("longitude")), getFloat(getColumnIndexOrThrow("elevation")),
            getFloat(getColumnIndexOrThrow("min_elevation")), getFloat(getColumnIndexOrThrow("max_elevation")),
            getLong(getColumnIndexOrThrow("time")), getFloat(getColumnIndexOrThrow("avg_speed")),
            getFloat(getColumnIndexOrThrow("max_speed")), getFloat(getColumnIndexOrThrow("min_speed")),
            getFloat(getColumnIndexOrThrow("distance")),
        )
    }
}
