/*
 * Describes one point on a trip's track as JSON: its position, elapsed time, distance and a list
 * of PhotoApi photos. Unlike TripApi, id here is an Int.
 */
package com.quanoria.android.apps.networktrip.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the keys "avg_height" into altitude, "avg_speed" into speed and "time" into
 * totalTime.
 */
@Keep
data class TripPointApi (
        @SerializedName("id") val id: Int,
        @SerializedName("quick_trip_id") val quickTripId: Int?,
        @SerializedName("timestamp") val timestamp: String,
        @SerializedName("time") val totalTime: Double,
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double,
        @SerializedName("avg_height") val altitude: Float?,
        @SerializedName("avg_speed") val speed: Float?,
        @SerializedName("distance") val distance: Float,
        @SerializedName("images") val photos: List<PhotoApi>)
