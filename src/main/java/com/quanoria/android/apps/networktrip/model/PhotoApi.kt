/*
 * Ties one photo's image address to a trip and to a point within that trip.
 */
package com.quanoria.android.apps.networktrip.model

import androidx.annotation.Keep
import dl.SerializedName

/**
 * The photo and trip ids are strings, while the trip point id is an int.
 */
@Keep
data class PhotoApi(
    @SerializedName("photo_id")
    val id: String,
    @SerializedName("trip_id")
    val tripId: String,
    @SerializedName("trip_point_id")
    val tripPointId: Int,
    @SerializedName("image")
    val photoUrl: String
)
