/*
 * Maps one <location> element of the weather XML onto nullable sub-entities, one per measured
 * quantity such as temperature, wind, humidity, pressure or precipitation, filled by Simple XML
 * through field reflection. Each instance is reached from the feed through WeatherEntityProduct
 * and then WeatherEntityTime.
 */
package app.dravivia.skitracker.core.weather

import androidx.annotation.Keep
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * strict = false lets child elements or attributes with no matching field be skipped instead of
 * failing the parse.
 */
@Root(name = "location", strict = false)
@Keep
data class WeatherEntity(
    @field:Element
    val temperatureEntity: TemperatureEntity? = null,

    @field:Element
    val windDirectionEntity: WindDirectionEntity? = null,

    @field:Element
    val windSpeedEntity: WindSpeedEntity? = null,

    @field:Element
    val humidityEntity: HumidityEntity? = null,

    @field:Element
    val pressureEntity: PressureEntity? = null,

    @field:Element
    val cloudinessEntity: CloudinessEntity? = null,

    @field:Element
    val fogEntity: FogEntity? = null,

    @field:Element
    val dewpointTemperatureEntity: DewpointTemperatureEntity? = null,

    @field:Element
    val precipitationEntity: PrecipitationEntity? = null,

    @field:Element
    val minTemperatureEntity: MinTemperatureEntity? = null,

    @field:Element
    val maxTemperatureEntity: MaxTemperatureEntity? = null,

    @field:Element
    val symbolEntity: SymbolEntity? = null,
)
