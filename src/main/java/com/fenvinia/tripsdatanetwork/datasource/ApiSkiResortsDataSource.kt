/*
 * Fetches ski resort pages and search results from the remote API through the inherited request
 * helper. fetchFirstPage starts at a fixed endpoint with 50 results per page. fetchNextPage takes
 * whatever next-page link an earlier page returned.
 */
package com.fenvinia.tripsdatanetwork.datasource

import b5.toDataAdapter
import b5.toPage
import java.net.URLEncoder
import u4.Result
import v4.NetworkDataSource
import w4.Authenticator
import w4.NetworkInfo
import y4.DataAdapter
import y4.SkiResortsPage

class ApiSkiResortsDataSource(
    private val apiSkiResorts: ApiSkiResorts,
    networkHandler: NetworkInfo,
    authenticator: Authenticator
) : ApiDataSource(networkHandler, authenticator), NetworkDataSource {

    override suspend fun fetchFirstPage(): Result<Error, SkiResortsPage> {

        val response =
            request(apiSkiResorts.getRaw("https://mbtiles.skimaps.example/skiResorts/?page_size=50")) {


                it?.toPage() ?: throw IllegalArgumentException()
            }

        return response

    }

    override suspend fun searchPlaces(query: String): Result<Error, List<DataAdapter>> {

        // Encodes the query for the URL, so "val d" becomes "val+d" and reserved characters are
        // percent-escaped.
        val encodedQuery = URLEncoder.encode(query, "UTF-8")

        val response =
            request(apiSkiResorts.search("https://mbtiles.skimaps.example/skiResorts/?search=$encodedQuery")) {


                // Each raw resort becomes a DataAdapter. A null body throws rather than yielding
                // an empty list.
                it?.map { resort ->
                    resort.toDataAdapter()
                } ?: throw IllegalArgumentException()
            }

        return response

    }

    override suspend fun fetchNextPage(url: String): Result<Error, SkiResortsPage> {

        val response =
            request(apiSkiResorts.getRaw(url)) {


                it?.toPage() ?: throw IllegalArgumentException()
            }

        return response

    }


}
