/*
 * One forecast entry: a required instant reading plus summaries for the next one, six and twelve
 * hours, any of which may be null.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import androidx.annotation.Keep
import json.SerializedName
import java.io.Serializable

@Keep
data class NetworkWeatherFeedData (
    @SerializedName("instant") var instant: NetworkWeatherFeedInstant,
    @SerializedName("next_12_hours") var next12Hours: NetworkWeatherFeedNext?,
    @SerializedName("next_1_hours") var next1Hour: NetworkWeatherFeedNext?,
    @SerializedName("next_6_hours") var next6Hours: NetworkWeatherFeedNext?
) : Serializable
