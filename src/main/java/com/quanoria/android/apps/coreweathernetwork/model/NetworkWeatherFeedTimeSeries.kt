/*
 * Pairs a raw, unparsed time string with its data record; neither may be null.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import androidx.annotation.Keep
import dl.b_2
import java.io.Serializable

@Keep
data class NetworkWeatherFeedTimeSeries(
    @field:b_2("time")
    var time: String,

    @field:b_2("data")
    var data: NetworkWeatherFeedData) : Serializable
