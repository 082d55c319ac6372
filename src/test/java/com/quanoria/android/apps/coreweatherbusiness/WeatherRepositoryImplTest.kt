package com.quanoria.android.apps.coreweatherbusiness

import android.app.Application
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.coreweathernetwork.RetrofitWeatherDataSource
import com.quanoria.android.apps.coreweathernetwork.WeatherApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.sync.SyncServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherRepositoryImplTest {

    private val server = SyncServer(0)

    @After
    fun stop() {
        server.close()
        System.clearProperty("skipal.weather.url")
    }

    @Test
    fun reportIsFetchedAndKeptForNearbyPlaces() = runBlocking {
        // The platform's idea of today (DateUtils.isToday) follows Robolectric's clock: set it to now.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        System.setProperty("skipal.weather.url", server.url() + "weatherapi/locationforecast/2.0/complete")
        val api = Retrofit.Builder().baseUrl("https://service.example")
            .addConverterFactory(GsonConverterFactory.create()).build().create(WeatherApi::class.java)
        val repository = WeatherRepositoryImpl(RetrofitWeatherDataSource(api, ApplicationProvider.getApplicationContext()), Dispatchers.IO)

        val report = repository.getWeather(47.0, 0.0).getOrThrow()!!
        assertEquals(1018.3f, report.airPressureAtSeaLevel, 0.01f)
        assertTrue(report.airTemperature in report.airMinTemperature..report.airMaxTemperature)
        // The current hour is the report itself; the 23 hours after it are the forecast, in order.
        assertEquals(23, report.hourlyForecast.size)
        assertEquals(report.hourlyForecast.map { it.time }.sorted(), report.hourlyForecast.map { it.time })
        assertEquals(0f, report.precipitationAmount, 0f)

        // 10 km away: a new report for the new place.
        assertEquals(47.09, repository.getWeather(47.09, 0.0).getOrThrow()!!.latitude, 0.0)

        // 1 km from the last report, with the server gone: the kept report answers.
        server.close()
        assertEquals(47.09, repository.getWeather(47.1, 0.0).getOrThrow()!!.latitude, 0.0)
    }
}
