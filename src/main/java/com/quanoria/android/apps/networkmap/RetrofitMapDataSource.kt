/*
 * Fetches the URL of a map source over the network. getMapSource returns a network-connection
 * ErrorResult when isNetworkAvailable reports no connection. Otherwise it calls the API and hands
 * the response to mapResult with a selector that keeps the entries with the lowest priority value
 * and picks one of them at random.
 */
package com.quanoria.android.apps.networkmap

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import xc.MapNetworkSource as MapDataSource
import repository.BaseRepository
import result.ErrorResult
import result.Result

class RetrofitMapDataSource(
    private val mapSourceApi: MapSourceApi,
    private val context: Context
) : BaseRepository(), MapDataSource {

    override suspend fun getMapSource(): Result<*> {
        if (!isNetworkAvailable()) {
            return ErrorResult(Failure.NetworkConnection.instance)
        }

        return mapResult(mapSourceApi.getMapSource(System.getProperty("skipal.maps.url") ?: "https://maps.example/map-source/")) { sources ->
            sources?.let { list ->
                // Only the sources sharing the first priority after sorting are candidates
                val candidates = if (list.isNotEmpty()) {
                    val sorted = list.sortedBy { it.priority }
                    // Example: priorities [2, 1, 1] sort to [1, 1, 2], so the two entries with
                    // priority 1 remain as candidates.
                    sorted.filter { it.priority == sorted.first().priority }
                } else {
                    list
                }
                // A null response list gives null, and an empty list also gives null through
                // randomOrNull instead of throwing.
                candidates.randomOrNull()?.url
            }
        }
    }

    override fun isNetworkAvailable(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // Returns false both when there is no active network and when it is not connected.
        return activeNetwork?.isConnected ?: false
    }
}
