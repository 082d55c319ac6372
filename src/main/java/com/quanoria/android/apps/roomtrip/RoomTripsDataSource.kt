/*
 * Keeps trips in a Room database behind TripsDataSource, converting between Trip and stored rows
 * with toRoomTrip, toTrip and toTrips. Reads go through TripsDao queries: some return Flows that
 * keep emitting, others return one list. Writes go through addTrip, update and deleteTrip. Trips
 * from the server are merged into stored rows, and preview image blobs are moved out of rows into
 * JPEG files.
 */
package com.quanoria.android.apps.roomtrip

import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import app.trip.Trip
import qh.toRoomTrip
import qh.toTrip
import qh.toTrips
import wd.TripsDataSource
import app.trips.TripsDao
import com.quanoria.android.apps.roomtrip.dao.update

class RoomTripsDataSource(private val tripsDao: TripsDao,
                          private val context: Context
) : TripsDataSource {
    /**
     * Reads the matching stored rows once, then inserts each trip that has no row. For a trip that
     * already has a row, only currentUserId is changed and its other stored fields are kept. If
     * the flow emits nothing, every trip is inserted.
     */
    override suspend fun addBaseTripsTripsFromServer(tripsList: List<Trip>) {
        val tripsIdStringList: List<String> = tripsList.map { it.id.toString() }

        val existingTrips = tripsDao.getTripsFromIdsFlow(tripsIdStringList).firstOrNull() ?: emptyList()

        tripsList.forEach { trip ->
            val existingTrip = existingTrips.find { it.tripId == trip.id.toString() }

            if (existingTrip == null) {
                tripsDao.addTrip(trip.toRoomTrip())
            } else {
                existingTrip.currentUserId = trip.currentUserId.toInt()
                tripsDao.update(existingTrip)
            }
        }
    }

    override suspend fun getTripsInProgress(currentUserId: Int): List<Trip> {
        return tripsDao.getTripsInProgress(currentUserId).toTrips()
    }

    /**
     * Replaces a trip by deleting its row and inserting it again. If the delete hits a constraint
     * error, nothing is inserted. A constraint error on the insert is swallowed.
     */
    override suspend fun addTrip(trip: Trip) {
        try {
            tripsDao.deleteTrip(trip.id.toString())
        } catch (e: SQLiteConstraintException) {
            return
        }

        try {
            tripsDao.addTrip(trip.toRoomTrip())
        } catch (e: SQLiteConstraintException) {
        }
    }

    override fun getCompletedTrips(): Flow<List<Trip>> {
        return tripsDao.getCompletedTripsFlow().map { it.toTrips() }
    }

    override suspend fun getTripsWithFilters(
        currentUserId: Int,
        activityTypes: List<ActivityType>?,
        fromDate: Long?,
        toDate: Long?,
    ): List<Trip> {
        // Branches are checked top to bottom, so the query with the most filters wins. For
        // example, with types and fromDate set but toDate null, the second branch is taken.
        // Activity types are passed as their value.
        val tripsDB = when {
            activityTypes != null && fromDate != null && toDate != null -> tripsDao.getCompletedTripsWithFiltersAndDates(currentUserId, activityTypes.map { it.value }, fromDate, toDate)
            activityTypes != null && fromDate != null -> tripsDao.getCompletedTripsWithFiltersAndDateFrom(currentUserId, activityTypes.map { it.value }, fromDate)
            activityTypes != null && toDate != null -> tripsDao.getCompletedTripsWithFiltersAndDateTo(currentUserId, activityTypes.map { it.value }, toDate)
            fromDate != null && toDate != null -> tripsDao.getCompletedTripsFiltersWithDates(currentUserId, fromDate, toDate)
            activityTypes != null -> tripsDao.getCompletedTripsWithFilters(currentUserId, activityTypes.map { it.value })
            fromDate != null -> tripsDao.getCompletedTripsWithDateFrom(currentUserId, fromDate)
            toDate != null -> tripsDao.getCompletedTripsWithDateTo(currentUserId, toDate)
            else -> tripsDao.getCompletedTrips(currentUserId)
        }
        return tripsDB.toTrips()
    }

    /**
     * A null tripId goes to the DAO unchanged, and a missing row gives null.
     */
    override suspend fun getTrip(tripId: String?): Trip? {
        return tripsDao.getTrip(tripId)?.let { toTrip(it) }
    }

    override suspend fun updateTripsWithUserId(
        userId: Int,
    ) {
        // Rows stored under user id 0 are given userId. Only the first emission of the flow is
        // handled.
        tripsDao.getTrips(0).firstOrNull()?.forEach {
            it.currentUserId = userId
            tripsDao.update(it)
        }
    }

    override suspend fun updatePreviewImages() {
        // Counts the handled preview images so that file names stay apart
        var index = 0
        // Only rows with a blob and no local path are handled. The name adds index to the current
        // milliseconds, so two images in the same millisecond differ. For example, at 1000 ms the
        // names end in 1000 and 1001.
        tripsDao.getTripsByDate().forEach { roomTrip ->
            val previewImage = roomTrip.previewImage
            if (roomTrip.localPhotoPath == null && previewImage != null) {
                val fileName = "activity_preview_${(System.currentTimeMillis() + index)}.jpeg"
                val imagePath = try {
                    // Create a Bitmap from the blob
                    val bitmap =
                        BitmapFactory.decodeByteArray(previewImage, 0, previewImage.size)

                    // Images are kept in the app's cache directory
                    val imagesDir = File(context.cacheDir, "images")
                    // The result is ignored, so a directory that already exists is fine.
                    imagesDir.mkdirs()

                    // Create the file to save the image
                    val imageFile = File(imagesDir, fileName)

                    // Write the Bitmap to the file
                    FileOutputStream(imageFile).use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
                    }

                    // Return the file path
                    imageFile.path
                } catch (e: Exception) {
                    // Any failure leaves the row untouched, so it is tried again on the next call.
                    null
                }

                // The blob is cleared only once a file path exists, so a failed write never loses
                // image data.
                if (imagePath != null) {
                    roomTrip.localPhotoPath = imagePath
                    roomTrip.previewImage = null
                    tripsDao.update(roomTrip)
                }
                // The index also grows after a failed write.
                index++
            }
        }
    }

    /**
     * A null account reads the rows stored under user id 0, and the Long is narrowed with toInt.
     */
    fun observeUserTrips(accountId: Long?): Flow<List<Trip>> =
        tripsDao.getTrips(accountId?.toInt() ?: 0).map { it.toTrips() }

    /** The stored trip whose id is query, as a list that is empty while there is none. */
    fun observeTripsMatching(query: String): Flow<List<Trip>> =
        tripsDao.getTripsFromIdsFlow(listOf(query)).map { it.toTrips() }

    /**
     * Writes the trip's current fields over its stored row.
     */
    suspend fun archive(trip: Trip) {
        tripsDao.update(trip.toRoomTrip())
    }

    suspend fun removeTrip(trip: Trip) {
        tripsDao.deleteTrip(trip.id.toString())
    }

    /**
     * Returns a snapshot from the first emission, not a live stream.
     */
    suspend fun getTrips(userId: Int): List<Trip> = tripsDao.getTrips(userId).first().toTrips()

    /** The finished trips of the user that the server does not hold yet. */
    fun getTripsForUser(accountId: Int): Flow<List<Trip>> =
        tripsDao.getTrips(accountId).map { trips -> trips.toTrips().filter { !it.isSynchronized && it.state == TripState.HISTORY } }

    /**
     * The flag is set on the caller's Trip too, not only on the stored row.
     */
    suspend fun updateSynchronized(trip: Trip) {
        trip.isSynchronized = true
        tripsDao.update(trip.toRoomTrip())
    }
}
