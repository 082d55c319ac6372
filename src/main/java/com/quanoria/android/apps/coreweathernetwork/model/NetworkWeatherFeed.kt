/*
 * Top-level weather feed model, whose only content is the nullable object read from the
 * "properties" key.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import androidx.annotation.Keep
import json.SerializedName
import java.io.Serializable

@Keep
data class NetworkWeatherFeed (
    @SerializedName("properties") var properties: NetworkWeatherFeedProperties?
) : Serializable
