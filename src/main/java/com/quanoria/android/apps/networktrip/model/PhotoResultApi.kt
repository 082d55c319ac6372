/*
 * Wraps a single link value, which is declared nullable.
 */
package com.quanoria.android.apps.networktrip.model

import androidx.annotation.Keep
import dl.SerializedName

@Keep
data class PhotoResultApi(
    @SerializedName("link")
    val url: String?
)
