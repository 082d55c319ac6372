package yc

import result.Result

/**
 * The ski resorts of the server: the first page, the page at a next-page address, and a search by
 * name.
 */
interface DataSource {
    suspend fun get(): Result<*>

    suspend fun getNext(url: String): Result<*>

    suspend fun search(query: String): Result<*>
}
