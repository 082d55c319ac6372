/*
 * Readings for a single instant, each property bound through its annotation to the snake_case JSON
 * key of the same meaning.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import androidx.annotation.Keep
import json.SerializedName
import java.io.Serializable

/**
 * Every field is a non-null Float except fogAreaFraction, so fog is the only reading that may be
 * absent; nothing here checks ranges or units.
 */
@Keep
data class NetworkWeatherFeedDetails (
    @SerializedName("air_pressure_at_sea_level") var airPressureAtSeaLevel: Float,
    @SerializedName("air_temperature") var airTemperature: Float,
    @SerializedName("cloud_area_fraction") var cloudAreaFraction: Float,
    @SerializedName("cloud_area_fraction_high") var cloudAreaFractionHigh: Float,
    @SerializedName("cloud_area_fraction_low") var cloudAreaFractionLow: Float,
    @SerializedName("cloud_area_fraction_medium") var cloudAreaFractionMedium: Float,
    @SerializedName("dew_point_temperature") var dewPointTemperature: Float,
    @SerializedName("fog_area_fraction") var fogAreaFraction: Float?,
    @SerializedName("relative_humidity") var relativeHumidity: Float,
    @SerializedName("ultraviolet_index_clear_sky") var ultravioletIndexClearSky: Float,
    @SerializedName("wind_from_direction") var windFromDirection: Float,
    @SerializedName("wind_speed") var windSpeed: Float
) : Serializable
