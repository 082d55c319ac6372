/*
 * Maps the humidity element to a nullable value and unit; both default to null, which gives Kotlin
 * a no-argument constructor.
 */
package app.dravivia.skitracker.core.weather

import androidx.annotation.Keep

import org.simpleframework.xml.Root
import org.simpleframework.xml.a_2

@Keep
@Root(name = "humidity", strict = false)
internal data class HumidityEntity(
    @field:a_2
    val value: Float? = null,
    @field:a_2
    val unit: String? = null
)
