/*
 * Describes one trip as a JSON object that Gson maps key by key onto properties, renaming several
 * keys: "time" becomes timeElapsed and "distance" becomes totalDistance. The required values are
 * the durations, held as Double, and the distance, held as Float; the height and speed statistics
 * are nullable.
 */
package com.quanoria.android.apps.networktrip.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TripApi (
        @SerializedName("application_type") val applicationType: String,
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String?,
        @SerializedName("from_watch") val fromWatch: Boolean,
        @SerializedName("modify_time") val modifyTime: String,
        @SerializedName("activity_type") val activityType: String,
        @SerializedName("time") val timeElapsed: Double,
        @SerializedName("downhill_time") val downhillTimeElapsed: Double,
        @SerializedName("uphill_time") val uphillTimeElapsed: Double,
        @SerializedName("rest_time") val restTimeElapsed: Double,
        @SerializedName("distance") val totalDistance: Float,
        @SerializedName("total_uphill") val uphillDistance: Float?,
        @SerializedName("total_downhill") val downhillDistance: Float?,
        @SerializedName("calories") val caloriesBurned: Float?,
        @SerializedName("avg_speed") val averageSpeed: Float?,
        @SerializedName("max_speed") val maxSpeed: Float?,
        @SerializedName("min_speed") val minSpeed: Float? = null,
        @SerializedName("avg_height") val avgHeight: Float? = null,
        @SerializedName("min_height") val lowestElevation: Float?,
        @SerializedName("max_height") val highestElevation: Float?
)
