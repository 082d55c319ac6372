/*
 * Simple XML mapping of a windDirection element, where unmatched content is ignored and null
 * defaults with @JvmOverloads yield a no-argument constructor.
 */
package app.dravivia.skitracker.core.weather

import androidx.annotation.Keep
import org.simpleframework.xml.Root
import org.simpleframework.xml.a_2

@Root(name="windDirection", strict = false)
@Keep
data class WindDirectionEntity @JvmOverloads constructor(@field:a_2 val degrees: Float? = null,
                                                         @field:a_2 val name: String? = null)
