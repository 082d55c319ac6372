/*
 * Loads ski resort pages from a network data source and keeps a cursor and an accumulated list
 * between calls, so later pages extend the first. getPlaces must succeed first, since it sets the
 * cursor and replaces the list; getNextPlaces then appends each page to that list. search goes
 * around both. Any thrown exception becomes a server-error failure.
 */
package com.quanoria.android.apps.datatrip

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import app.export.SkiResortsRepository
import result.ErrorResult as ApiFailure
import result.SuccessResult as ApiSuccess
import result.ErrorState as DataFailure
import result.UiState as DataResult
import result.SuccessState as DataSuccess
import yc.DataSource as SkiResortsDataSource
import app.resort.ResortModel as PlaceSuggestions
import com.quanoria.android.apps.networktrip.SkiResortsPage
import app.util3.asUiResult

internal class SkiResortsRepositoryImplementation(
    private val networkSource: SkiResortsDataSource,
) : SkiResortsRepository {

    /**
     * Null until getPlaces succeeds, and also null after any page that returns a null cursor,
     * which ends paging.
     */
    private var nextCursor: String? = null
    private var places: MutableList<PlaceSuggestions> = mutableListOf()

    override suspend fun getNextPlaces(): DataResult {
        return try {
            // A null cursor skips the network call and leads to the unknown-failure branch.
            when (val result = nextCursor?.let { networkSource.getNext(it) }) {
                is ApiSuccess -> {
                    nextCursor = (result.data as SkiResortsPage).cursor
                    places.addAll((result.data as SkiResortsPage).items)
                    // Returns the whole accumulated list, not just the new page: 20 loaded plus 20
                    // fetched gives 40.
                    DataSuccess(places)
                }

                is ApiFailure -> DataFailure(result.exception)
                null -> DataFailure(Failure.UnknownFailure.instance)
            }
        } catch (exception: Exception) {
            DataFailure(CommonFailure.ServerError.instance)
        }
    }

    override suspend fun getPlaces(): DataResult {
        return try {
            when (val result = networkSource.get()) {
                is ApiSuccess -> {
                    nextCursor = (result.data as SkiResortsPage).cursor
                    // Replaces rather than appends, so a reload drops the earlier pages.
                    places = (result.data as SkiResortsPage).items.toMutableList()
                    DataSuccess((result.data as SkiResortsPage).items)
                }

                is ApiFailure -> DataFailure(result.exception)
            }
        } catch (exception: Exception) {
            DataFailure(CommonFailure.ServerError.instance)
        }
    }

    override suspend fun search(query: String): DataResult {
        return try {
            // Search results leave the cursor and the list unchanged.
            networkSource
                .search(query)
                .asUiResult()
        } catch (exception: Exception) {
            DataFailure(CommonFailure.ServerError.instance)
        }
    }
}
