/*
 * Holds one timestamped location tied to a trip point by tripPointId; TripWithDataApi reuses it
 * for four separate lists.
 */
package com.quanoria.android.apps.networktrip.model

import androidx.annotation.Keep
import dl.b_2

/**
 * The altitude property uses the "avg_height" string, and timestamp stays an unparsed String.
 */
@Keep
data class WaypointApi(
    @b_2("id") val id: Int,
    @b_2("description") val description: String,
    @b_2("trip_point_id") val tripPointId: Int,
    @b_2("timestamp") val timestamp: String,
    @b_2("latitude") val latitude: Double,
    @b_2("longitude") val longitude: Double,
    @b_2("avg_height") val altitude: Float
)
