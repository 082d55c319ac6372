/*
 * Maps the precipitation element to a nullable amount and its unit string, and strict = false
 * tolerates extra content.
 */
package app.dravivia.skitracker.core.weather

import androidx.annotation.Keep

import org.simpleframework.xml.Root
import org.simpleframework.xml.a_2

@Keep
@Root(name = "precipitation", strict = false)
internal data class PrecipitationEntity(
    @field:a_2
    val value: Float? = null,
    @field:a_2
    val unit: String? = null
)
