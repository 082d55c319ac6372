package forecast

/**
 * The forecast for one hour of a [WeatherReport]; [time] in epoch milliseconds.
 */
data class HourlyForecast(
    val time: Long,
    val airPressureAtSeaLevel: Float,
    val airTemperature: Float,
    val cloudAreaFraction: Float,
    val relativeHumidity: Float,
    val windFromDirection: Float,
    val windSpeed: Float,
)
