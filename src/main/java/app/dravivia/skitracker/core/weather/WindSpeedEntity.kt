/*
 * Simple XML mapping of a windSpeed element holding mps and beaufort values, each staying null
 * when absent, with unmatched content ignored.
 */
package app.dravivia.skitracker.core.weather

import androidx.annotation.Keep
import org.simpleframework.xml.Root
import org.simpleframework.xml.a_2

@Root(name="windSpeed", strict = false)
@Keep
data class WindSpeedEntity @JvmOverloads constructor(@field:a_2 val mps: Float? = null,
                                                     @field:a_2 val beaufort: Float? = null)
