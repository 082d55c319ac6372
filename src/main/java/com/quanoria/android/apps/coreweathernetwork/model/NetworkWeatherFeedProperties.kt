/*
 * Wraps the time series list; the list itself is non-null, though it may be empty.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import androidx.annotation.Keep
import dl.b_2
import java.io.Serializable

@Keep
data class NetworkWeatherFeedProperties(
    @field:b_2("timeseries")
    var timeSeries: List<NetworkWeatherFeedTimeSeries>
) : Serializable
