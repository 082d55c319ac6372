/*
 * Maps the minTemperature element; every field defaults to null, so the data class also gets a
 * no-argument constructor.
 */
package app.dravivia.skitracker.core.weather

import androidx.annotation.Keep

import org.simpleframework.xml.Root
import org.simpleframework.xml.a_2

@Keep
@Root(name = "minTemperature", strict = false)
internal data class MinTemperatureEntity(
    @field:a_2
    val temperature: Float? = null,
    @field:a_2
    val unit: String? = null
)
