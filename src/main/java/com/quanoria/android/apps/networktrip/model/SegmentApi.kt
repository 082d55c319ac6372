/*
 * Describes one segment by its type text and the ids of the points where it starts and ends.
 */
package com.quanoria.android.apps.networktrip.model

import androidx.annotation.Keep
import dl.SerializedName

/**
 * All four fields are declared non-null.
 */
@Keep
data class SegmentApi(
    @SerializedName("id")
    val id: Int,

    @SerializedName("segment_type")
    val type: String,

    @SerializedName("start_point_id")
    val startPointId: Int,

    @SerializedName("end_point_id")
    val endPointId: Int
)
