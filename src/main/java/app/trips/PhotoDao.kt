/*
 * Writes and reads rows of the `photo` table. add and remove each run as a write transaction
 * through CoroutinesRoom.execute: add goes through insertAdapter, and remove hands the whole list
 * to DeleteEntityAdapter. getPhotos reads once, without observing the table, and maps each row by
 * column name into RoomPhoto.
 */
package app.trips

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import room.RoomPhoto
import roomcore.AppHost
import java.util.concurrent.Callable

/**
 * The DAO of the `photo` table in AppDatabase; a photo stored again under its photo_id replaces
 * the earlier row.
 */
class PhotoDao(@JvmField val database: AppHost) {

    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<RoomPhoto>(database) {
        // On a key conflict, OR REPLACE deletes the conflicting row before inserting the new one.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `photo` (`photo_id`,`id`,`trip_id`,`trip_point_id`,`photo_byte`,`photo_url`,`local_photo_path`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: RoomPhoto) {
            statement.bindString(1, entity.photoId)
            statement.bindLong(2, entity.id.toLong())
            // Every nullable field binds SQL NULL when it is absent.
            entity.tripId?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
            entity.tripPointId?.let { statement.bindLong(4, it.toLong()) } ?: statement.bindNull(4)
            entity.photoByteArray?.let { statement.bindBlob(5, it) } ?: statement.bindNull(5)
            entity.photoUrl?.let { statement.bindString(6, it) } ?: statement.bindNull(6)
            entity.localPhotoPath?.let { statement.bindString(7, it) } ?: statement.bindNull(7)
        }
    }

    private val deleteAdapter = DeleteEntityAdapter(this, database, 0)

    suspend fun remove(photos: List<RoomPhoto>) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { deleteAdapter.handleMultiple(photos) } })
    }

    suspend fun add(photo: RoomPhoto) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { insertAdapter.insert(photo) } })
    }

    suspend fun getPhotos(tripId: String?): List<RoomPhoto> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `photo` WHERE `trip_id` = ?", 1)
        // A null tripId binds NULL. Because `trip_id = NULL` is never true, it yields an empty
        // list, even for photos whose trip_id is NULL.
        tripId?.let { query.bindString(1, it) } ?: query.bindNull(1)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            try {
                // use closes the cursor. List(cursor.count) calls moveToNext once per element, so
                // the rows are read in cursor order.
                database.query(query).use { cursor ->
                    List(cursor.count) {
                        cursor.moveToNext()
                        with(cursor) {
                            RoomPhoto(
                                getString(getColumnIndexOrThrow("photo_id")), getInt(getColumnIndexOrThrow("id")),
                                getColumnIndexOrThrow("trip_id").let { if (isNull(it)) null else getString(it) },
                                getColumnIndexOrThrow("trip_point_id").let { if (isNull(it)) null else getInt(it) },
                                getColumnIndexOrThrow("photo_byte").let { if (isNull(it)) null else getBlob(it) },
                                getColumnIndexOrThrow("photo_url").let { if (isNull(it)) null else getString(it) },
                                getColumnIndexOrThrow("local_photo_path").let { if (isNull(it)) null else getString(it) },
                            )
                        }
                    }
                }
            } finally {
                // Runs in finally, so the query goes back to Room's pool even if mapping throws;
                // it must not be used afterwards.
                query.release()
            }
        })
    }
}
