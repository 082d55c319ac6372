package app.dravivia.skitracker.core.weather

import androidx.annotation.Keep

/**
 * Description of the wind
 */
@Keep
data class Wind(val directionDegrees: Float?,
                val directionName: String?,
                val speedInMps: Float?,
                val speedInBeaufort: Float?)
