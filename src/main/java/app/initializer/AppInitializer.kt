package app.initializer

/**
 * The app's fixed settings for its caches.
 */
object AppInitializer {

    /** A weather report stands for places within [maxDistance] metres for [maxAge] milliseconds. */
    class CacheThresholds(val maxDistance: Float?, val maxAge: Long?)

    fun cacheThresholds() = CacheThresholds(maxDistance = 5000f, maxAge = 60 * 60 * 1000L)
}
