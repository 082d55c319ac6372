/*
 * Carries one record's elapsed time, distance, maximum speed and average speed, read from the keys
 * in its SerializedName annotations.
 */
package com.quanoria.android.apps.networktrip.model

import androidx.annotation.Keep
import dl.SerializedName

/**
 * The Kotlin name timeElapsed differs from its key time, so the annotation is what links them.
 */
@Keep
data class ObtaNoApi(
    @SerializedName("id")
    val id: Int,

    @SerializedName("time")
    val timeElapsed: Double,

    @SerializedName("distance")
    val distance: Float,

    @SerializedName("max_speed")
    val maxSpeed: Float,

    @SerializedName("avg_speed")
    val avgSpeed: Float
)
