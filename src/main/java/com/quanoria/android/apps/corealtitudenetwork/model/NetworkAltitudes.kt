/*
 * Gson model of the lookup response, reading the JSON "results" array into altitudes, which stay
 * null if absent.
 */
package com.quanoria.android.apps.corealtitudenetwork.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class NetworkAltitudes(
    @SerializedName("results") var altitudes: List<NetworkAltitude>? = null,
) : Serializable
