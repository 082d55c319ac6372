package forecast

/**
 * The weather at a place when the report was made (temperatures in °C, pressure in hPa, fractions
 * and humidity in %, wind in m/s from degrees), with the forecast for the hours after.
 */
data class WeatherReport(
    val latitude: Double,
    val longitude: Double,
    val time: Long,
    val airPressureAtSeaLevel: Float,
    val airTemperature: Float,
    val airMinTemperature: Float,
    val airMaxTemperature: Float,
    val precipitationAmount: Float,
    val cloudAreaFraction: Float,
    val cloudAreaFractionHigh: Float,
    val cloudAreaFractionLow: Float,
    val cloudAreaFractionMedium: Float,
    val dewPointTemperature: Float,
    val fogAreaFraction: Float?,
    val relativeHumidity: Float,
    val ultravioletIndexClearSky: Float,
    val windFromDirection: Float,
    val windSpeed: Float,
    val drawableResId: Int?,
    val next12HourResId: Int?,
    val hourlyForecast: List<HourlyForecast>,
)
