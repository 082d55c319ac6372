package app.weather

import forecast.WeatherReport

/**
 * The weather at a place, from a recent report when there is one.
 */
interface WeatherRepository {
    suspend fun getWeather(lat: Double, lon: Double): Result<WeatherReport?>
}
