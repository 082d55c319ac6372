package app.export

import result.UiState

/**
 * The ski resorts for the resort list: the first page, the list grown by the next page, and a
 * search; a SuccessState holds the resorts.
 */
interface SkiResortsRepository {
    suspend fun getPlaces(): UiState

    suspend fun getNextPlaces(): UiState

    suspend fun search(query: String): UiState
}
