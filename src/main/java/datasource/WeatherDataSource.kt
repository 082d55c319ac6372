package datasource

import android.content.Context
import forecast.WeatherReport

/**
 * The weather at a place from a forecast service; [context] is the one its connectivity check uses.
 */
interface WeatherDataSource {
    val context: Context

    suspend fun getWeather(latitude: Double, longitude: Double): Result<WeatherReport?>
}
