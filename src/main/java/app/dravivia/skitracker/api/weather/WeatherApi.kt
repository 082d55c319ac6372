/*
 * Declares a Retrofit endpoint that asks api.met.no's classic location forecast for one latitude
 * and longitude pair, and parses the reply into a WeatherEntityFeed.
 */
package app.dravivia.skitracker.api.weather

import retrofit2.http.GET
import retrofit2.http.Query

import app.dravivia.skitracker.core.weather.WeatherEntityFeed

import builder.ClientBuilder

import retrofit2.Call

interface WeatherApi {
    @GET("weatherapi/locationforecast/2.0/classic")
    fun getWeather(@Query("lat") latitude: Double, @Query("lon") longitude: Double): Call<WeatherEntityFeed>

    companion object {
        fun create(): WeatherApi = ClientBuilder()
            .build("https://api.met.no/", true, null, false, true)
            .create(WeatherApi::class.java)
    }
}
