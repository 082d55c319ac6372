/*
 * Holds a list of ski resorts together with a nullable next value.
 */
package com.quanoria.android.apps.networktrip.model

import androidx.annotation.Keep
import dl.SerializedName

/**
 * The results list is declared non-null.
 */
@Keep
data class SkiResortsResultApi(
    @SerializedName("next")
    val next: String?,
    @SerializedName("results")
    val results: List<SkiResortApi>,
)
