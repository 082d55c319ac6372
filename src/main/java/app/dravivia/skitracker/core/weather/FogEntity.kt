/*
 * Maps the fog element's single nullable value, and strict = false makes Simple XML ignore
 * anything else.
 */
package app.dravivia.skitracker.core.weather

import androidx.annotation.Keep

import org.simpleframework.xml.Root
import org.simpleframework.xml.a_2

@Keep
@Root(name = "fog", strict = false)
internal data class FogEntity(
    @field:a_2
    val value: Float? = null
)
