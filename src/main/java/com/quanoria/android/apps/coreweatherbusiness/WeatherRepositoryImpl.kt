/*
 * Answers weather requests from a cached report when that report is close enough and recent
 * enough, and otherwise fetches a new one from the data source with retries. Each successful
 * fetch, whether from getWeather or from a background refreshConditions launch, replaces
 * cachedWeather and lastFetched. isCacheValid then checks those two values against thresholds.
 */
package com.quanoria.android.apps.coreweatherbusiness

import android.location.Location
import kotlin.coroutines.CoroutineContext as AppContext
import app.handlers.ContextElement
import app.initializer.AppInitializer
import app.weather.WeatherRepository
import datasource.WeatherDataSource as WeatherSource
import forecast.WeatherReport
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import com.google.android.gms.internal.play_billing.t_2
import java.util.Date
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps the last fetched weather report and fetches a new one when the cached
 * report is too far away or too old.
 */
class WeatherRepositoryImpl(
    private val networkSource: WeatherSource,
    appContext: AppContext
) : WeatherRepository {

    var cachedWeather: WeatherReport? = null
    private var lastFetched: Date? = null
    private var refreshing: Boolean = false
    /**
     * SupervisorJob keeps one failed refresh coroutine from cancelling the scope, so later
     * launches still run.
     */
    private val scope = CoroutineScope(appContext + SupervisorJob() + ContextElement(4))
    var thresholds = AppInitializer.cacheThresholds()

    private suspend fun fetchWeather(lat: Double, lon: Double): Result<WeatherReport?> {
        // When this check on the source's context returns false, a connection failure is returned
        // at once and no attempt is made.
        if (!t_2.t(networkSource.context)) {
            return Result.failure(Failure.NetworkConnection.instance)
        }
        // Up to eight attempts run with a two-second delay after each one, so a complete failure
        // takes about sixteen seconds. A null report and an exception both lead to the next
        // attempt.
        repeat(8) {
            try {
                val result = networkSource.getWeather(lat, lon)
                val weather = result.getOrNull()
                if (weather != null) {
                    cachedWeather = weather
                    lastFetched = Date()
                    t_2.v(WeatherRepositoryImpl::class.java.name, "=================WEATHER got weather data")
                    return result
                }
            } catch (_: Exception) {
                // ignored, the next attempt follows after the delay
            }
            delay(2.seconds)
        }
        // All retries exhausted — return success-with-null rather than failure.
        return Result.success(null)
    }

    /**
     * Any exception, including one from the cache check, becomes success with null, so the only
     * Result.failure returned here is the connection failure from fetchWeather.
     */
    override suspend fun getWeather(lat: Double, lon: Double): Result<WeatherReport?> {
        t_2.v("getWeatherFlow", "getWeather 1")
        return try {
            val cached = cachedWeather
            if (cached != null && isCacheValid(cached, lat, lon)) {
                t_2.v("getWeatherFlow", "================= WEATHER conditions are valid")
                Result.success(cached)
            } else {
                fetchWeather(lat, lon)
            }
        } catch (_: Exception) {
            Result.success(null)
        }
    }

    fun refreshConditions(lat: Double, lon: Double)  {
        // A call made while a refresh is running is dropped. The flag is cleared whether
        // fetchWeather returns or throws, because the catch swallows errors.
        if (refreshing) return
            refreshing = true
            scope.launch {
                try {
                    fetchWeather(lat, lon)
                } catch (_: Exception) {
                }
                refreshing = false
            }
    }

    fun isCacheValid(cached: WeatherReport, lat: Double, lon: Double): Boolean {
        val now = System.currentTimeMillis()
        thresholds.maxDistance?.let { maxDistance ->
            val distance = FloatArray(1)
            Location.distanceBetween(cached.latitude, cached.longitude, lat, lon, distance)
            // Example: a distance of 6000 metres against a maxDistance of 5000 rejects the cache.
            // A null threshold skips this check.
            if (distance[0] >= maxDistance) return false
        }
        // Age is measured in milliseconds from lastFetched. With no fetch recorded, the age counts
        // from zero epoch time.
        thresholds.maxAge?.let { maxAge ->
            if (now - (lastFetched?.time ?: 0L) >= maxAge) return false
        }
        return true
    }
}
