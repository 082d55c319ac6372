/*
 * Looks up a coordinate's altitude through AltitudeApi, choosing the endpoint from a system
 * property or the primary flag, and maps the response with AltitudeResponseMapper.
 */
package com.quanoria.android.apps.corealtitudenetwork

import android.content.Context
import app.util.CommonUtils
import com.google.android.gms.internal.play_billing.t_2
import datasource.AltitudeDataSource

class RetrofitAltitudeDataSource(
    private val api: AltitudeApi,
    val context: Context,
) : CommonUtils(), AltitudeDataSource {
    override suspend fun getAltitude(primary: Boolean, latitude: Double, longitude: Double) : Result<Float?> {
        // Fails early, without calling the API, when t_2.t(context) is false.
        if (!t_2.t(context)) return Result.failure(Exception("No internet connection"))
        println("================= getAltitude source ${if (primary) "https://api.open-elevation.com/api/v1/lookup" else "https://elevation.service.example/api/v1/lookup"}")
        // The system property wins when set; otherwise primary selects the public Open-Elevation
        // lookup endpoint.
        val basePath = System.getProperty("skipal.elevation.url") ?: if (!primary) "https://elevation.service.example/api/v1/lookup" else "https://api.open-elevation.com/api/v1/lookup"
        // The location goes as one "latitude,longitude" string, so 46.5 and 7.9 become "46.5,7.9".
        return api.getAltitude(
            basePath,
            "$latitude,$longitude",
        )
            .parseResponse(AltitudeResponseMapper)
    }
}
