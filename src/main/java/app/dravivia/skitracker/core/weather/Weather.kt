/*
 * Holds one weather reading as nullable values, so any measurement a source lacks stays null;
 * min/max temperature, precipitation and condition fields stay mutable after construction.
 */
package app.dravivia.skitracker.core.weather

import androidx.annotation.Keep

@Keep
data class Weather (
    val temperatureInCelsius: Float?,
    val dewpointTemperatureInCelsius: Float?,
    var minTemperatureInCelsius: Float?,
    var maxTemperatureInCelsius: Float?,

    val wind: Wind?,

    val humidity: Float?,

    val pressureInHpa: Float?,

    val cloudiness: Float?,
    val fog: Float?,
    var precipitationInMM: Float?,

    var conditionName: String?,
    var conditionCode: Int?
)
