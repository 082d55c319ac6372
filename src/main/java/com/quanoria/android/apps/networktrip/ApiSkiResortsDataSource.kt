/*
 * Loads ski resort lists from a remote API. get fetches the first page, getNext follows a
 * caller-supplied page URL, and search runs a text query. Each method first checks connectivity
 * and returns a network-connection ErrorResult when offline. Otherwise it passes the raw response
 * to handleResponse with a mapper: the paged calls use the list mapper and search uses the array
 * mapper.
 */
package com.quanoria.android.apps.networktrip

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import app.flow.Preferences2 as Preferences
import auth.AccessTokenProvider as Authenticator
import repository.BaseRepository
import result.ErrorResult
import result.Result
import yc.DataSource

class ApiSkiResortsDataSource(val skiResorts: ApiSkiResorts, authenticator: Authenticator, preferences: Preferences, val context: Context) : BaseRepository(), DataSource {

    override suspend fun get(): Result<*> {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // takeIf turns a false isConnected into null, so both a missing network and a disconnected
        // one reach the early return.
        connectivityManager.activeNetworkInfo?.isConnected?.takeIf { it }.let {
            if (it == null) return ErrorResult(Failure.NetworkConnection.instance)
        }
        // The first page is limited to 50 items. The base URL comes from the skipal.resorts.url
        // property, or the default when that property is unset.
        return handleResponse(skiResorts.getRaw((System.getProperty("skipal.resorts.url") ?: "https://tiles.example/skiResorts/") + "?page_size=50"), { it.mapToListSkiResorts() })
    }

    override suspend fun getNext(url: String): Result<*> {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.activeNetworkInfo?.isConnected?.takeIf { it }.let {
            if (it == null) return ErrorResult(Failure.NetworkConnection.instance)
        }
        // url is passed to getRaw without the base prefix, so it must already be a complete
        // address.
        return handleResponse(skiResorts.getRaw(url), { it.mapToListSkiResorts() })
    }

    override suspend fun search(query: String): Result<*> {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.activeNetworkInfo?.isConnected?.takeIf { it }.let {
            if (it == null) return ErrorResult(Failure.NetworkConnection.instance)
        }
        // Uri.encode escapes the query, so "st anton" is sent as st%20anton.
        return handleResponse(skiResorts.search((System.getProperty("skipal.resorts.url") ?: "https://tiles.example/skiResorts/") + "?search=${Uri.encode(query)}"), { it.mapToListSkiResortsFromArray() })
    }
}
