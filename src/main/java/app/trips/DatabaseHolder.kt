/*
 * Stores and reads rows of the `trip` table for coroutine callers. Each write runs on Room's write
 * path through CoroutinesRoom.execute and inside runInTransaction. Each read builds a
 * RoomSQLiteQuery with query(), which binds its values in order, and hands it to TripQueryTask
 * together with a type number. list() runs that task once, with a cancellation signal. flow() runs
 * it again each time the `trip` table changes. addTrip and deleteTrip forward to insert and
 * delete.
 */
package app.trips

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import roomcore.AppHost
import room.RoomTrip
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The trips DAO of AppDatabase: writes go through insertAdapter in a transaction, reads through
 * TripQueryTask, which maps the rows.
 */
class DatabaseHolder(@JvmField val host: AppHost) : TripsDao {

    /**
     * OR ABORT means a row that breaks a table constraint makes the statement fail and the insert
     * throw, rather than replacing the stored row as the photo and point DAOs do.
     */
    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<RoomTrip>(host) {
        override fun createQuery() =
            "INSERT OR ABORT INTO `trip` (`trip_id`,`current_user_id`,`from_watch`,`synchronized_new`,`in_progress`,`name`,`date`,`modify_time`,`activity_type`,`activity_type_enum`,`time_elapsed`,`downhill_time_elapsed`,`uphill_time_elapsed`,`rest_time_elapsed`,`total_distance`,`uphill_distance`,`downhill_distance`,`calories`,`avg_speed`,`max_speed`,`pace`,`preview_image`,`local_photo_path`,`lowest_elevation`,`highest_elevation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Placeholders are numbered from 1 in the column order of createQuery. A boolean is stored
        // as 1 or 0, so a synchronizedNew of true binds 1. Float values are widened to double.
        override fun bind(statement: SupportSQLiteStatement, entity: RoomTrip) {
            statement.bindString(1, entity.tripId)
            statement.bindLong(2, entity.currentUserId.toLong())
            statement.bindLong(3, entity.fromWatch.toLong())
            statement.bindLong(4, if (entity.synchronizedNew) 1L else 0L)
            statement.bindLong(5, entity.inProgress.toLong())
            statement.bindString(6, entity.name)
            statement.bindLong(7, entity.date)
            statement.bindLong(8, entity.modifyTime)
            statement.bindLong(9, entity.activityType.toLong())
            statement.bindString(10, entity.activityTypeEnum)
            statement.bindLong(11, entity.timeElapsed)
            statement.bindLong(12, entity.downhillTimeElapsed)
            statement.bindLong(13, entity.uphillTimeElapsed)
            statement.bindLong(14, entity.restTimeElapsed)
            statement.bindDouble(15, entity.totalDistance.toDouble())
            statement.bindDouble(16, entity.uphillDistance.toDouble())
            statement.bindDouble(17, entity.downhillDistance.toDouble())
            statement.bindDouble(18, entity.caloriesBurned.toDouble())
            statement.bindDouble(19, entity.averageSpeed.toDouble())
            statement.bindDouble(20, entity.maxSpeed.toDouble())
            statement.bindDouble(21, entity.pace.toDouble())
            // let returns Unit, which is never null, so the elvis branch runs only when the value
            // itself is null and binds SQL NULL.
            entity.previewImage?.let { statement.bindBlob(22, it) } ?: statement.bindNull(22)
            entity.localPhotoPath?.let { statement.bindString(23, it) } ?: statement.bindNull(23)
            statement.bindDouble(24, entity.lowestElevation.toDouble())
            statement.bindDouble(25, entity.highestElevation.toDouble())
        }
    }

    /** Deletes one trip by id; TaskDispatcher's kind 9 runs it. */
    @JvmField
    val statements = object : SharedSQLiteStatement(host) {
        override fun createQuery() = "DELETE FROM `trip` WHERE `trip_id` = ?"
    }

    override suspend fun addTrip(trip: RoomTrip) = insert(trip)

    override suspend fun insert(trip: RoomTrip) {
        // The true flag makes CoroutinesRoom run the callable as a write. runInTransaction makes
        // the insert all or nothing.
        CoroutinesRoom.execute(host, true, Callable {
            host.runInTransaction { insertAdapter.insert(trip) }
        })
    }

    override suspend fun delete(tripId: String) {
        CoroutinesRoom.execute(host, true, Callable {
            // The shared statement is acquired, bound and run, and then released in finally, so it
            // goes back to Room even if the delete throws.
            val statement = statements.acquire()
            statement.bindString(1, tripId)
            try {
                host.runInTransaction { statement.executeUpdateDelete() }
            } finally {
                statements.release(statement)
            }
        })
    }

    override suspend fun deleteTrip(tripId: String) = delete(tripId)

    /**
     * A null id binds NULL, and `trip_id = NULL` is never true in SQL, so a null id matches no
     * row. The result of TripQueryTask is cast to a nullable RoomTrip.
     */
    override suspend fun getTrip(tripId: String?): RoomTrip? {
        val query = query("SELECT * FROM `trip` WHERE `trip_id` = ?", tripId)
        return CoroutinesRoom.execute(host, false, createCancellationSignal(), TripQueryTask(this, query, 12)) as RoomTrip?
    }

    /**
     * One placeholder is generated per id; for three ids the clause reads IN (?,?,?).
     */
    override fun getTripsFromIdsFlow(tripIds: List<String>): Flow<List<RoomTrip>> =
        flow("SELECT * FROM `trip` WHERE `trip_id` IN (${placeholders(tripIds.size)})", 8, *tripIds.toTypedArray())

    override fun getTrips(currentUserId: Int): Flow<List<RoomTrip>> =
        flow("SELECT * FROM `trip` WHERE `current_user_id` = ? ORDER BY `date` DESC", 9, currentUserId)

    override suspend fun getTripsByDate(): List<RoomTrip> =
        list("SELECT * FROM `trip` ORDER BY `date` DESC", 0)

    override suspend fun getTripsInProgress(currentUserId: Int): List<RoomTrip> =
        list("SELECT * FROM `trip` WHERE `current_user_id` = ? AND `in_progress` != 0", 1, currentUserId)

    override fun getCompletedTripsFlow(): Flow<List<RoomTrip>> =
        flow("SELECT * FROM `trip` WHERE `in_progress` = 0 ORDER BY `date` DESC", 13)

    /**
     * COMPLETED already holds the user and in_progress conditions, so currentUserId must always be
     * the first value bound.
     */
    override suspend fun getCompletedTrips(currentUserId: Int): List<RoomTrip> =
        list("$COMPLETED ORDER BY `date` DESC", 2, currentUserId)

    override suspend fun getCompletedTripsWithFilters(currentUserId: Int, activityTypes: List<String>): List<RoomTrip> =
        list("$COMPLETED AND `activity_type_enum` IN (${placeholders(activityTypes.size)}) ORDER BY `date` DESC", 3, currentUserId, *activityTypes.toTypedArray())

    /**
     * Values are bound in placeholder order. With two activity types that is five parameters: the
     * user, type 1, type 2, fromDate, toDate. Both date bounds are inclusive.
     */
    override suspend fun getCompletedTripsWithFiltersAndDates(currentUserId: Int, activityTypes: List<String>, fromDate: Long, toDate: Long): List<RoomTrip> =
        list("$COMPLETED AND `activity_type_enum` IN (${placeholders(activityTypes.size)}) AND `date` >= ? AND `date` <= ? ORDER BY `date` DESC", 4, currentUserId, *activityTypes.toTypedArray(), fromDate, toDate)

    override suspend fun getCompletedTripsWithFiltersAndDateFrom(currentUserId: Int, activityTypes: List<String>, fromDate: Long): List<RoomTrip> =
        list("$COMPLETED AND `activity_type_enum` IN (${placeholders(activityTypes.size)}) AND `date` >= ? ORDER BY `date` DESC", 5, currentUserId, *activityTypes.toTypedArray(), fromDate)

    override suspend fun getCompletedTripsWithFiltersAndDateTo(currentUserId: Int, activityTypes: List<String>, toDate: Long): List<RoomTrip> =
        list("$COMPLETED AND `activity_type_enum` IN (${placeholders(activityTypes.size)}) AND `date` <= ? ORDER BY `date` DESC", 6, currentUserId, *activityTypes.toTypedArray(), toDate)

    override suspend fun getCompletedTripsFiltersWithDates(currentUserId: Int, fromDate: Long, toDate: Long): List<RoomTrip> =
        list("$COMPLETED AND `date` >= ? AND `date` <= ? ORDER BY `date` DESC", 7, currentUserId, fromDate, toDate)

    override suspend fun getCompletedTripsWithDateFrom(currentUserId: Int, fromDate: Long): List<RoomTrip> =
        list("$COMPLETED AND `date` >= ? ORDER BY `date` DESC", 10, currentUserId, fromDate)

    override suspend fun getCompletedTripsWithDateTo(currentUserId: Int, toDate: Long): List<RoomTrip> =
        list("$COMPLETED AND `date` <= ? ORDER BY `date` DESC", 10, currentUserId, toDate)

    /** A query whose values are bound as its parameters, in order. */
    private fun query(sql: String, vararg values: Any?): RoomSQLiteQuery {
        // The query is sized to the number of values. Indexes are shifted by one because SQL
        // parameters start at 1. Any value that is neither null nor a String must be a Number, or
        // the cast throws; Int and Long are both bound as long. For example, query(sql, 7, "a")
        // binds 1 to 7 and 2 to "a".
        val query = RoomSQLiteQuery.acquire(sql, values.size)
        values.forEachIndexed { index, value ->
            when (value) {
                null -> query.bindNull(index + 1)
                is String -> query.bindString(index + 1, value)
                else -> query.bindLong(index + 1, (value as Number).toLong())
            }
        }
        return query
    }

    /**
     * The result of TripQueryTask is untyped, so it is cast to the list type; the cast is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun list(sql: String, type: Int, vararg values: Any?): List<RoomTrip> =
        CoroutinesRoom.execute(host, false, createCancellationSignal(), TripQueryTask(this, query(sql, *values), type)) as List<RoomTrip>

    /**
     * The query is built and bound once. Room runs it again each time the `trip` table is
     * invalidated and emits the new list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun flow(sql: String, type: Int, vararg values: Any?): Flow<List<RoomTrip>> =
        CoroutinesRoom.createFlow(host, false, arrayOf("trip"), TripQueryTask(this, query(sql, *values), type)) as Flow<List<RoomTrip>>

    /**
     * A count of 3 gives "?,?,?"; a count of 0 gives an empty string.
     */
    private fun placeholders(count: Int) = List(count) { "?" }.joinToString(",")

    private companion object {
        // Holds two placeholders, the user id and nothing else, followed by in_progress = 0, so
        // only finished trips of that user are read.
        const val COMPLETED = "SELECT * FROM `trip` WHERE `current_user_id` = ? AND `in_progress` = 0"
    }
}
