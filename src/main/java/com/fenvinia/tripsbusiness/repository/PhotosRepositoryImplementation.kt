/*
 * Delegates photo storage to a PhotosSource, dropping repeated ids on read and, in saveDistinct,
 * before writing through saveAll.
 */
package com.fenvinia.tripsbusiness.repository

import v4.PhotosSource
import y4.PhotoRecord

class PhotosRepositoryImplementation(private val cacheSource: PhotosSource) : PhotosRepository {

    override suspend fun get(tripId: String) : List<PhotoRecord> {
        // distinctBy keeps the first record for each id, in the source's order.
        return cacheSource.get(tripId)
            .distinctBy { it.id }
    }

    override suspend fun save(photos: List<PhotoRecord>) {
        cacheSource.save(photos)
    }

    override suspend fun saveDistinct(photos: List<PhotoRecord>) {
        val items = photos
            .distinctBy { it.id }
        cacheSource.saveAll(items)
    }
}
