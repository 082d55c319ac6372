/*
 * Stores trip photos through photosDao, converting PhotoRecord lists to entities on write and back
 * to records on read. Sync records are handled one at a time: each with a url has its bytes
 * downloaded into the record before it is inserted.
 */
package com.fenvinia.tripsdataroom.datasource

import android.content.Context
import download.PhotoDownloader
import entities.toPhotoEntities
import entities.toPhotoEntity
import entities.toPhotoRecords
import model.PhotoRecord
import sources.PhotosSource

class RoomPhotosDataSource(context: Context, private val photosDao: PhotosDao) : PhotosSource {
    override suspend fun addPhotos(photos: List<PhotoRecord>) {

        val photoEntities = photos.toPhotoEntities()
        photosDao.insertAll(photoEntities)
    }

    override suspend fun updatePhotos(photos: List<PhotoRecord>) {
        val photoEntities = photos.toPhotoEntities()
        photosDao.updateAll(photoEntities)
    }

    override suspend fun addPhotosFromSync(photos: List<PhotoRecord>) {
        photos.forEach { photoRecord ->
            if (photoRecord.url != null) {
                // A new downloader is built for each record.
                val photoDownloader = PhotoDownloader()
                val data = photoDownloader.download(photoRecord.url!!)
                // The downloaded data is written onto the caller's PhotoRecord, so the passed list
                // is changed too.
                photoRecord.data = data
                // Each record is inserted on its own, not in a batch.
                photosDao.insert(photoRecord.toPhotoEntity())
            }
        }
    }


    override suspend fun getPhotosForTrip(tripId: String): List<PhotoRecord> {
        val photosType = photosDao.getByTrip(tripId)
        return photosType.toPhotoRecords()
    }

}
