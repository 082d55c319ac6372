/*
 * Forecast for one time window: a required summary and nullable details, read from "summary" and
 * "details".
 */
package com.quanoria.android.apps.coreweathernetwork.model

import androidx.annotation.Keep
import json.SerializedName
import java.io.Serializable

@Keep
data class NetworkWeatherFeedNext (
    @SerializedName("summary") var summary: NetworkWeatherFeedNextSummary,
    @SerializedName("details") var details: NetworkWeatherFeedNextSummaryDetails?
) : Serializable
