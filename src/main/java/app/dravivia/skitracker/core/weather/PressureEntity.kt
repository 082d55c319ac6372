/*
 * Maps the pressure element to a nullable value and unit, so any conversion into Pressure must
 * handle null first.
 */
package app.dravivia.skitracker.core.weather

import androidx.annotation.Keep

import org.simpleframework.xml.Root
import org.simpleframework.xml.a_2

@Keep
@Root(name = "pressure", strict = false)
internal data class PressureEntity(
    @field:a_2
    val value: Float? = null,
    @field:a_2
    val unit: String? = null
)
