/*
 * Holds a window's symbol code string, read from the "symbol_code" key.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import androidx.annotation.Keep
import json.SerializedName
import java.io.Serializable

@Keep
data class NetworkWeatherFeedNextSummary (
    @SerializedName("symbol_code") var symbolCode: String
) : Serializable
