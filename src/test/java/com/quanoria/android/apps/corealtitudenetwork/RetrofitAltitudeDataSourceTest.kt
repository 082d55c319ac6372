/*
 * Checks RetrofitAltitudeDataSource against a local SyncServer whose elevation URL is given
 * through the skipal.elevation.url property. One lookup must return a height inside a successful
 * Result. A latitude outside the valid range must come back as a failed Result holding
 * CommonFailure.ServerError.
 */
package com.quanoria.android.apps.corealtitudenetwork

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.sync.SyncServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetrofitAltitudeDataSourceTest {

    private val server = SyncServer(0)

    @After
    fun stop() {
        server.close()
        // Clears the property so that other tests do not send requests to this closed server.
        System.clearProperty("skipal.elevation.url")
    }

    @Test
    fun elevationOfAPlaceAndTheServersRefusal() = runBlocking {
        System.setProperty("skipal.elevation.url", server.url() + "api/v1/lookup")
        // Retrofit.Builder needs a base URL; the lookup goes to the URL set in the property above.
        val api = Retrofit.Builder().baseUrl("https://service.example")
            .addConverterFactory(GsonConverterFactory.create()).build().create(AltitudeApi::class.java)
        val source = RetrofitAltitudeDataSource(api, ApplicationProvider.getApplicationContext())

        // On the stand-in's relief, 47.25 N 11 E is a hilltop: 1000 m + 800 m.
        assertEquals(1800f, source.getAltitude(true, 47.25, 11.0).getOrThrow()!!, 0f)
        // A place that is none: the server answers 400, which reaches the caller as ServerError.
        assertEquals(CommonFailure.ServerError.instance, source.getAltitude(true, 95.0, 11.0).exceptionOrNull())
    }
}
