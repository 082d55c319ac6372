/*
 * Keeps a paged list of ski resorts. getPlaces loads the first page and resets both the
 * accumulated list and the next-page link. getNextPlaces follows that link and appends each later
 * page. Cached places and searches go straight to their sources and leave this paging state alone.
 */
package com.fenvinia.tripsbusiness.repository

import u4.Result
import v4.CacheSource
import v4.NetworkDataSource
import y4.CachedPlace
import y4.DataAdapter

class SkiResortsRepositoryImplementation(
    private val cacheSource: CacheSource,
    private val networkSource: NetworkDataSource
) : IntroRouter {
    // URL of the next page to load; null when there is no further page
    private var nextUrl: String? = null
    /**
     * Running list of every resort loaded since the last getPlaces. getNextPlaces returns this
     * same list, not a copy.
     */
    private var places = mutableListOf<DataAdapter>()

    override suspend fun getCachedPlaces(): List<CachedPlace> {
        return cacheSource.getCachedPlaces()
    }

    override suspend fun searchPlaces(query: String): Result<Error, List<DataAdapter>> {
        return networkSource.searchPlaces(query)
    }

    override suspend fun getNextPlaces(page: Int): Result<Error, List<DataAdapter>> {
        // Fails if getPlaces has not yet succeeded or the last page has been reached, since then
        // there is no link.
        val url = nextUrl ?: return Result.Failure(Error())

        return when (val result = networkSource.fetchNextPage(url)) {
            is Result.Success -> {
                nextUrl = result.value.next
                places.addAll(result.value.results)
                Result.Success(places)
            }

            is Result.Failure -> result
        }
    }

    override suspend fun getPlaces(page: Int): Result<Error, List<DataAdapter>> {
        return when (val result = networkSource.fetchFirstPage()) {
            is Result.Success -> {
                nextUrl = result.value.next
                places = result.value.results.toMutableList()
                Result.Success(result.value.results)
            }

            is Result.Failure -> result
        }
    }

    override fun hasNextPage(): Boolean {
        return nextUrl != null
    }


}
