package repository

import app.trip.Photo2

/** The photos of the stored trips; the class is roomtrip.RoomPhotosDataSource. */
interface PhotosRepository {
    suspend fun addPhotosFromSync(photos: List<Photo2>)

    suspend fun getPhotosForTrip(tripId: String?): List<Photo2>
}
