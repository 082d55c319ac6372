/*
 * Wraps the required details for one instant, read from the "details" key.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import androidx.annotation.Keep
import json.SerializedName
import java.io.Serializable

@Keep
data class NetworkWeatherFeedInstant (
    @SerializedName("details") var details: NetworkWeatherFeedDetails
) : Serializable
