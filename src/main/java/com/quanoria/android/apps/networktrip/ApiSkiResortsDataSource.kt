package com.quanoria.android.apps.networktrip

import labels.toDataItemLabels
import repository.BaseRepository
import resorts.toResortModel

class ApiSkiResortsDataSource(
    private val skiResortsApi: SkiResortsApi
) : BaseRepository(), SkiResortsDataSource {

    /**
     * A null body throws IllegalArgumentException inside the mapper instead of giving an empty
     * list.
     */
    override suspend fun get() =
        mapResult(skiResortsApi.getSkiResorts()) { result ->
            toDataItemLabels(result ?: throw IllegalArgumentException())
        }

    override suspend fun getNext(next: String) =
        mapResult(skiResortsApi.getNextPageSkiResorts(next)) { result ->
            toDataItemLabels(result ?: throw IllegalArgumentException())
        }

    /**
     * Each resort is mapped on its own, and a null list throws the same way as get().
     */
    override suspend fun search(query: String) =
        mapResult(skiResortsApi.searchResort(query)) { list ->
            (list ?: throw IllegalArgumentException()).map { resort -> resort.toResortModel() }
        }
}
