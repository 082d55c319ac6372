/*
 * Holds a non-null pressure in hPa, and @Keep stops code shrinking from removing or renaming it.
 */
package app.dravivia.skitracker.core.weather

import androidx.annotation.Keep

@Keep
data class Pressure(
    val pressureInHpa: Float
)
