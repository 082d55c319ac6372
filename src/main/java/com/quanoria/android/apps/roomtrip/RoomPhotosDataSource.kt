/*
 * Adapts PhotoDao to PhotosRepository, converting Photo2 with toRoomPhoto on writes and rebuilding
 * Photo2 from returned rows on reads.
 */
package com.quanoria.android.apps.roomtrip

import app.trips.PhotoDao
import mapper.toRoomPhoto
import repository.PhotosRepository
import app.trip.Photo2

class RoomPhotosDataSource(private val photosDao: PhotoDao) : PhotosRepository {
    override suspend fun addPhotosFromSync(photos: List<Photo2>) {
        // Calls add once per photo; an empty list makes no DAO calls.
        photos.forEach { photo ->
            photosDao.add(photo.toRoomPhoto())
        }
    }

    override suspend fun getPhotosForTrip(tripId: String?): List<Photo2> {
        // Row ids become Long, a null tripPointId stays null, and the last argument is always
        // false.
        return photosDao.getPhotos(tripId).map { photo ->
            Photo2(photo.id.toLong(), photo.photoId, photo.tripId, photo.tripPointId?.toLong(), photo.localPhotoPath, photo.photoUrl, false)
        }
    }

    suspend fun removePhotos(photos: List<Photo2>) {
        // Passes the whole converted list to remove in one call.
        photosDao.remove(photos.map { it.toRoomPhoto() })
    }
}
