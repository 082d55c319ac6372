package com.quanoria.android.apps.datatrip

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import app.export.SkiResortsRepository
import result.ApiFailure
import result.ApiSuccess
import result.DataFailure
import result.DataResult
import result.DataSuccess
import yc.SkiResortsDataSource
import app.util3.asUiResult

internal class SkiResortsRepositoryImplementation(
    private val networkSource: SkiResortsDataSource,
) : SkiResortsRepository {

    private var nextCursor: String? = null
    private var places: MutableList<PlaceSuggestions> = mutableListOf()

    override suspend fun getNextPlaces(): DataResult<List<PlaceSuggestions>> {
        return try {
            // No fetch runs while nextCursor is null, so paging before a successful getPlaces ends
            // in the null branch's UnknownFailure.
            when (val result = nextCursor?.let { networkSource.fetchNextPage(it) }) {
                is ApiSuccess -> {
                    nextCursor = result.data.cursor
                    places.addAll(result.data.items)
                    // The accumulated list is returned as is, so it keeps growing as later pages
                    // are appended.
                    DataSuccess(places)
                }

                is ApiFailure -> DataFailure(result.exception)
                null -> DataFailure(Failure.UnknownFailure.instance)
            }
        } catch (exception: Exception) {
            DataFailure(CommonFailure.ServerError.instance)
        }
    }

    override suspend fun getPlaces(): DataResult<List<PlaceSuggestions>> {
        return try {
            when (val result = networkSource.fetchResorts()) {
                is ApiSuccess -> {
                    nextCursor = result.data.cursor
                    // A first-page load discards earlier pages and restarts paging from its
                    // cursor.
                    places = result.data.items.toMutableList()
                    DataSuccess(result.data.items)
                }

                is ApiFailure -> DataFailure(result.exception)
            }
        } catch (exception: Exception) {
            DataFailure(CommonFailure.ServerError.instance)
        }
    }

    override suspend fun search(query: String): DataResult<List<PlaceSuggestions>> {
        return try {
            // Search leaves the paging cursor and accumulated list untouched.
            networkSource
                .searchResorts(query)
                .asUiResult()
        } catch (exception: Exception) {
            DataFailure(CommonFailure.ServerError.instance)
        }
    }
}
