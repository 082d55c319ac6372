package app.dravivia.skitracker.core.weather

import androidx.annotation.Keep
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Weather Data Response
 *
 * <weatherdata>
 */
@Root(name = "weatherdata", strict = false)
@Keep
data class WeatherEntityFeed(
    @field:Element
    var weatherProduct: WeatherEntityProduct? = null
)
