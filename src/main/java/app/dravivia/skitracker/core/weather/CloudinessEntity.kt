/*
 * Maps the cloudiness element to one nullable value, and Simple XML ignores undeclared content
 * because strict is false.
 */
package app.dravivia.skitracker.core.weather

import androidx.annotation.Keep

import org.simpleframework.xml.Root
import org.simpleframework.xml.a_2

@Keep
@Root(name = "cloudiness", strict = false)
internal data class CloudinessEntity(
    @field:a_2
    val value: Float? = null
)
