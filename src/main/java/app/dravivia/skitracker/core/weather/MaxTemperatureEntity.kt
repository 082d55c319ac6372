/*
 * Maps the maxTemperature element to a nullable temperature and unit, and ignores undeclared
 * content because strict is false.
 */
package app.dravivia.skitracker.core.weather

import androidx.annotation.Keep

import org.simpleframework.xml.Root
import org.simpleframework.xml.a_2

@Keep
@Root(name = "maxTemperature", strict = false)
internal data class MaxTemperatureEntity(
    @field:a_2
    val temperature: Float? = null,
    @field:a_2
    val unit: String? = null
)
