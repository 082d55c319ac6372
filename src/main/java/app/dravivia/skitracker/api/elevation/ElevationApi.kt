/*
 * Declares a Retrofit endpoint that sends one locations query string to the elevation service's
 * lookup path, with the client built by ClientFactory.
 */
package app.dravivia.skitracker.api.elevation

import retrofit2.http.GET
import retrofit2.http.Query

import app.dravivia.skitracker.models.core.ElevationResponse

import network.ClientFactory

interface ElevationApi {
    /**
     * This relative path is resolved against the base URL in create, so that URL must keep its
     * trailing slash.
     */
    @GET("lookup")
    fun getElevation(@Query("locations") locations: String): zf.f_2<ElevationResponse>

    companion object {
        fun create(): ElevationApi = ClientFactory
            .createRetrofit("https://elevation-service.example/api/v1/", true, null, false)
            .create(ElevationApi::class.java)
    }
}
