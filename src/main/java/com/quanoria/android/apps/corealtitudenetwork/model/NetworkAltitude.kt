/*
 * One Gson-parsed lookup result whose JSON "elevation" field fills altitude, kept from shrinking.
 */
package com.quanoria.android.apps.corealtitudenetwork.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class NetworkAltitude(
    @SerializedName("elevation") var altitude: Float? = null,
) : Serializable
