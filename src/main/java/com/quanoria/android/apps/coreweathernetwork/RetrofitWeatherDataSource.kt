/*
 * Fetches a forecast feed through the injected WeatherApi and condenses it into one WeatherReport
 * for the given coordinates. getWeather first checks the context, then requests the feed and
 * passes a mapping lambda to parseResponse. The sorted time series' first entry supplies current
 * conditions and icons, entries dated today supply the minimum and maximum temperature, and each
 * later entry becomes an HourlyForecast.
 */
package com.quanoria.android.apps.coreweathernetwork

import android.content.Context
import android.text.format.DateUtils
import com.quanoria.android.apps.coreweathernetwork.model.NetworkWeatherFeed
import com.google.android.gms.internal.play_billing.t_2
import app.watchface.decomposition.ViewSortComparator
import dates.parseIsoDate
import datasource.WeatherDataSource
import forecast.HourlyForecast
import forecast.WeatherReport
import app.util.CommonUtils

/**
 * Implements [WeatherDataSource] to use the Met.no API.
 * https://api.met.no/weatherapi/locationforecast/2.0/complete
 * @param context The context to use for network availability checks and resource lookups.
 */
class RetrofitWeatherDataSource(private val api: WeatherApi, override val context: Context) : CommonUtils(), WeatherDataSource {

    /**
     * Returns a failure before any request when the context check fails; otherwise the lambda
     * yields null when the feed, its properties, its time series or the first entry's data is
     * missing.
     */
    override suspend fun getWeather(latitude: Double, longitude: Double): Result<WeatherReport?> {
        // t_2.t reports whether a network connection is available
        if (!t_2.t(context)) {
            return Result.failure(Exception("No internet connection"))
        }else{
            // Setting the skipal.weather.url system property replaces the built-in endpoint.
            // Sorting happens before any entry is read, so the first entry below is first under
            // ViewSortComparator, not first as received.
            return api.getWeather(System.getProperty("skipal.weather.url") ?: "https://api.met.no/weatherapi/locationforecast/2.0/complete",latitude, longitude).parseResponse { feed ->
                feed?.properties?.timeSeries
                    ?.sortedWith(ViewSortComparator(13))
                    ?.let { timeSeries ->
                        timeSeries.firstOrNull()?.data?.let { firstData ->

                            val todayMinMaxTemps = timeSeries
                                .filter { DateUtils.isToday(it.time.parseIsoDate()?.time ?: 0L) }
                                .let { todaySeries ->

                                    todaySeries.minOf { it.data.instant.details.airTemperature } to
                                            todaySeries.maxOf { it.data.instant.details.airTemperature }
                                }

                            // Resolves the next-hour symbol code to a drawable name in this app's
                            // package, keeping the code with the id. Resources.getIdentifier
                            // returns 0 when no drawable has that name, and any exception is
                            // caught so the pair becomes null.
                            val next1HourData = try {
                                firstData.next1Hour?.let {
                                    context.resources.getIdentifier(it.summary?.symbolCode, "drawable", context.packageName) to
                                            it.summary?.symbolCode
                                }
                            } catch (e: Exception) {
                                t_2.v(NetworkWeatherFeed::class.java.name, "could not get res id " + e.localizedMessage)
                                null
                            }
                            // Same lookup for the twelve-hour summary, keeping only the id. It
                            // stays null when the entry has no next12Hours block or the lookup
                            // throws.
                            val next12HourData = try {
                                firstData.next12Hours?.let {
                                    context.resources.getIdentifier(it.summary.symbolCode, "drawable", context.packageName)
                                }
                            } catch (e: Exception) {
                                t_2.v(NetworkWeatherFeed::class.java.name, "could not get res id " + e.localizedMessage)
                                null
                            }

                            // The first entry already fills the current fields, so the hourly list
                            // starts at the second entry and keeps the sorted order. For example,
                            // five sorted entries give four items, and a time that fails to parse
                            // becomes 0.
                            val hourlyForecast = timeSeries.drop(1).map {
                                HourlyForecast(
                                    time = it.time.parseIsoDate()?.time ?: 0L,
                                    airPressureAtSeaLevel = it.data.instant.details.airPressureAtSeaLevel,
                                    airTemperature = it.data.instant.details.airTemperature,
                                    cloudAreaFraction = it.data.instant.details.cloudAreaFraction,
                                    relativeHumidity = it.data.instant.details.relativeHumidity,
                                    windFromDirection = it.data.instant.details.windFromDirection,
                                    windSpeed = it.data.instant.details.windSpeed
                                )
                            }


                            // The report time is when the report is built, not the entry's
                            // forecast time. Precipitation falls back to 0.0 without a next-hour
                            // block. Min and max come only from entries whose parsed time falls on
                            // today in the device's local time zone, so an unparseable time, read
                            // as epoch 0, is left out.
                            return@parseResponse WeatherReport(
                                latitude = latitude,
                                longitude = longitude,
                                time = System.currentTimeMillis(),
                                airPressureAtSeaLevel = firstData.instant.details.airPressureAtSeaLevel,
                                airTemperature = firstData.instant.details.airTemperature,
                                airMinTemperature = todayMinMaxTemps.first,
                                airMaxTemperature = todayMinMaxTemps.second,
                                precipitationAmount = firstData.next1Hour?.details?.precipitationAmount ?: 0.0f,
                                cloudAreaFraction = firstData.instant.details.cloudAreaFraction,
                                cloudAreaFractionHigh = firstData.instant.details.cloudAreaFractionHigh,
                                cloudAreaFractionLow = firstData.instant.details.cloudAreaFractionLow,
                                cloudAreaFractionMedium = firstData.instant.details.cloudAreaFractionMedium,
                                dewPointTemperature = firstData.instant.details.dewPointTemperature,
                                fogAreaFraction = firstData.instant.details.fogAreaFraction,
                                relativeHumidity = firstData.instant.details.relativeHumidity,
                                ultravioletIndexClearSky = firstData.instant.details.ultravioletIndexClearSky,
                                windFromDirection = firstData.instant.details.windFromDirection,
                                windSpeed = firstData.instant.details.windSpeed,
                                drawableResId = next1HourData?.first,
                                next12HourResId = next12HourData,
                                hourlyForecast = hourlyForecast
                            )
                        }
                    }
            }
        }
    }
}
