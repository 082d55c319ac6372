/*
 * Holds a <product> element's forecast entries; inline = true reads repeated <time> children
 * directly, without a wrapping list element.
 */
package app.dravivia.skitracker.core.weather

import androidx.annotation.Keep
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "product", strict = false)
@Keep
data class WeatherEntityProduct(
    @field:ElementList(inline = true)
    val weatherTimes: List<WeatherEntityTime>? = null
)
