package app.trips

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import roomcore.AppHost
import room.RoomTrip
import java.util.concurrent.Callable

/**
 * The trips DAO of AppDatabase: writes go through insertAdapter in a transaction, reads through
 * TripQueryTask, which maps the rows.
 */
class DatabaseHolder(@JvmField val host: AppHost) : TripsDao {

    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<RoomTrip>(host) {
        override fun createQuery() =
            "INSERT OR ABORT INTO `trip` (`trip_id`,`current_user_id`,`from_watch`,`synchronized_new`,`in_progress`,`name`,`date`,`modify_time`,`activity_type`,`activity_type_enum`,`time_elapsed`,`downhill_time_elapsed`,`uphill_time_elapsed`,`rest_time_elapsed`,`total_distance`,`uphill_distance`,`downhill_distance`,`calories`,`avg_speed`,`max_speed`,`pace`,`preview_image`,`local_photo_path`,`lowest_elevation`,`highest_elevation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
            entity.previewImage?.let { statement.bindBlob(22, it) } ?: statement.bindNull(22)
            entity.localPhotoPath?.let { statement.bindString(23, it) } ?: statement.bindNull(23)
            statement.bindDouble(24, entity.lowestElevation.toDouble())
            statement.bindDouble(25, entity.highestElevation.toDouble())
        }
    }

    override suspend fun addTrip(trip: RoomTrip) {
        CoroutinesRoom.execute(host, true, Callable {
            host.runInTransaction { insertAdapter.insert(trip) }
        })
    }

    override suspend fun getTrip(tripId: String): RoomTrip? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `trip` WHERE `trip_id` = ?", 1)
        query.bindString(1, tripId)
        return CoroutinesRoom.execute(host, false, createCancellationSignal(), TripQueryTask(this, query, 12)) as RoomTrip?
    }
}
