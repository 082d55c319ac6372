/*
 * Binds one <time> element to its weather child; because strict is false, unmatched siblings are
 * ignored.
 */
package app.dravivia.skitracker.core.weather

import androidx.annotation.Keep
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "time", strict = false)
@Keep
data class WeatherEntityTime(
    @field:Element
    val weather: WeatherEntity? = null
)
