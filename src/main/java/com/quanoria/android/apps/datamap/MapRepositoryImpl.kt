/*
 * Resolves the map tile source URL and stores offline map regions in the database DAO.
 * getMapSource answers from cachedSource while it is fresh. Otherwise it fetches from the network
 * source and, on success, saves the URL to preferences, caches it with its fetch time and emits it
 * into mapSourceState, which mapSourceFlow exposes.
 */
package com.quanoria.android.apps.datamap

import android.content.Context
import app.time.CacheTimes
import app.time.DownloadRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.flow.Preferences2
import org.osmdroid.util.BoundingBox
import app.registry.ModuleProvider
import localdata.DaoDataSource
import app.offlinemap2.OfflineMapEntity
import result.SuccessResult
import xc.MapNetworkSource
import util.MapNames

class MapRepositoryImpl(
    private val networkSource: MapNetworkSource,
    internal val database: DaoDataSource<ModuleProvider>,
    private val preferences: Preferences2,
    private val context: Context
) : DownloadRepository {

    // Last fetched map source URL together with the time it was fetched.
    var cachedSource: Pair<String, Long>? = null
        private set

    /**
     * Holds the latest fetched URL for mapSourceFlow and stays null until a fetch succeeds.
     */
    private val mapSourceState = MutableStateFlow<String?>(null)

    override fun mapSourceFlow(): Flow<String?> {
        println("======== MAP RO mapSourceFlow")
        val current = mapSourceState.value

        // With no URL held yet, a fetch is launched on the main dispatcher, and null values in the
        // flow below also call getMapSource.
        if (current == null) {
            CoroutineScope(Dispatchers.Main).launch {
                getMapSource()
            }
        }

        return mapSourceState.map { it ?: getMapSource() }
    }

    override suspend fun getMapSource(): String? {
        val currentTime = System.currentTimeMillis()
        println("========== MAP GET SOURCE")
        // Fresh means younger than the cache duration: with a fetch at 1000 and a duration of
        // 60000, calls before 61000 reuse the URL.
        if (cachedSource != null && currentTime - (cachedSource?.second ?: 0) < CacheTimes.cacheDurationMillis) {
            return cachedSource?.first
        }
        println("========== MAP GET SOURCE 1")
        // Offline, an expired cached URL is still returned before the default, and nothing is
        // cached or emitted.
        if (!networkSource.isNetworkAvailable()) {
            // Offline: fall back to the cached URL or the built-in default style.
            println("========== MAP GET SOURCE 1 return " + (cachedSource?.first ?: "https://api.mapbox.com/styles/v1/example-user/STYLE_ID/tiles/512/%7Bz%7D/%7Bx%7D/%7By%7D?access_token=YOUR_MAPBOX_ACCESS_TOKEN"))

            return cachedSource?.first ?: "https://api.mapbox.com/styles/v1/example-user/STYLE_ID/tiles/512/%7Bz%7D/%7Bx%7D/%7By%7D?access_token=YOUR_MAPBOX_ACCESS_TOKEN"

        }

        return try {
            println("========== MAP GET SOURCE 2")
            // A non-success result or a null payload returns null and leaves the cache,
            // preferences and state unchanged.
            val url = when (val result = networkSource.getMapSource()) {
                is SuccessResult -> result.data as String? ?: return null
                else -> return null
            }
            preferences.saveMapSource(url)
            cachedSource = url to currentTime
            mapSourceState.emit(url)
            println("===== MAP RO EMIT URL $url")

            url
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine still cancels, and any other
            // failure yields null.
            if (e is CancellationException) throw e
            println("========== MAP GET SOURCE failed: $e")
            null
        }
    }

    override fun getOfflineMaps(): Flow<List<OfflineMapEntity>> =
        database.dao.getAll().map { it }

    override suspend fun saveOfflineMap(id: Long, name: String, boundingBox: BoundingBox) {
        database.dao.insert(
            OfflineMapEntity(
                name.ifEmpty { MapNames.generateName() },
                boundingBox.lonWest,
                boundingBox.latNorth,
                boundingBox.lonEast,
                boundingBox.latSouth,
                null,
                id
            )
        )
    }

}
