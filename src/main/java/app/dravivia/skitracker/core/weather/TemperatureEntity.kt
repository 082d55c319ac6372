/*
 * Maps the temperature element to a nullable temperature and unit, and @Keep preserves the names
 * that reflection-based parsing relies on.
 */
package app.dravivia.skitracker.core.weather

import androidx.annotation.Keep

import org.simpleframework.xml.Root
import org.simpleframework.xml.a_2

@Keep
@Root(name = "temperature", strict = false)
internal data class TemperatureEntity(
    @field:a_2
    val temperature: Float? = null,
    @field:a_2
    val unit: String? = null
)
