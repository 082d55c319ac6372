/*
 * Describes one ski resort by its id, coordinates and an optional name, page address and download
 * address.
 */
package com.quanoria.android.apps.networktrip.model

import androidx.annotation.Keep
import dl.SerializedName

/**
 * Only the id and the two coordinates are declared non-null; the three text fields may be null.
 */
@Keep
data class SkiResortApi(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("download_url")
    val downloadUrl: String?,
)
