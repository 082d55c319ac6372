package com.quanoria.android.apps.networktrip.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The "link" value may be absent or null, so url is nullable.
 */
@Keep
data class PhotoResultApi(
    @SerializedName("link")
    val url: String?
)
