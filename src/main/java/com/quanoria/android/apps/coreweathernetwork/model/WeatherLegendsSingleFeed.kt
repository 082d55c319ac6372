/*
 * Holds a single non-null, read-only description string for a legend entry.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import androidx.annotation.Keep
import dl.b_2
import java.io.Serializable

@Keep
data class WeatherLegendsSingleFeed(
    @field:b_2("desc_en")
    val descEn: String
) : Serializable
