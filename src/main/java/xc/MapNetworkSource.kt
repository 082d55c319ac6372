package xc

import result.Result

/** The map source list of the server; the class is networkmap.RetrofitMapDataSource. */
interface MapNetworkSource {
    fun isNetworkAvailable(): Boolean

    /** A SuccessResult holds the tile URL of the current map source. */
    suspend fun getMapSource(): Result<*>
}
