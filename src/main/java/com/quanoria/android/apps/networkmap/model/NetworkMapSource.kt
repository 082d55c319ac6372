/*
 * Holds one map source entry with an id, a URL and an integer priority.
 */
package com.quanoria.android.apps.networkmap.model

import androidx.annotation.Keep
import dl.b_2

@Keep
data class NetworkMapSource(
    @b_2("id") val id: Long,
    @b_2("url") val url: String,
    @b_2("priority") val priority: Int
)
