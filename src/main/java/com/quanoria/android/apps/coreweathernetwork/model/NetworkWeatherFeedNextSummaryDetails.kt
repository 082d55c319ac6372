/*
 * Carries precipitation amount and maximum and minimum air temperature; each is a nullable Float,
 * so any of them may be absent.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import androidx.annotation.Keep
import dl.b_2
import java.io.Serializable

@Keep
data class NetworkWeatherFeedNextSummaryDetails(
    @field:b_2("precipitation_amount")
    var precipitationAmount: Float?,

    @field:b_2("air_temperature_max")
    var airTemperatureMax: Float?,

    @field:b_2("air_temperature_min")
    var airTemperatureMin: Float?,
) : Serializable
