/*
 * Exercises AltitudeRepositoryImpl end to end under Robolectric. The shadow sensor manager
 * delivers pressure readings, the shadow location manager delivers fixes, and a local SyncServer
 * answers weather and elevation requests whose URLs are set through system properties.
 * collectAltitudes wires the repository and collects its barometer and average flows into lists.
 * pushLocation sends a fix, and barometerAltitudeFor sends one pressure after the averaging window
 * and returns the newest valid barometer altitude. The tests cover standard versus reported
 * sea-level pressure, calibration from an accurate GPS altitude, and the average flow emitting
 * only AVERAGE readings.
 */
package com.quanoria.android.apps.corealtitude

import altitude.Altitude
import altitude2.BarometerCalibrationHolder
import android.Manifest
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.corealtitudenetwork.AltitudeApi
import com.quanoria.android.apps.corealtitudenetwork.RetrofitAltitudeDataSource
import com.quanoria.android.apps.corebarometersensor.BarometerDataSource
import com.quanoria.android.apps.corelocation.SharedLocationManager
import com.quanoria.android.apps.corelocation.TaggedHolder
import com.quanoria.android.apps.coreweatherbusiness.WeatherRepositoryImpl
import com.quanoria.android.apps.coreweathernetwork.RetrofitWeatherDataSource
import com.quanoria.android.apps.coreweathernetwork.WeatherApi
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import playservices.ShadowLocationServices
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.sync.SyncServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class AltitudeRepositoryImplTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Port 0 lets the server bind a free port; url() gives the address that the properties are
     * built from.
     */
    private val server = SyncServer(0)
    private val sensors = shadowOf(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
    private val pressureSensor = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE)
    private val locations = shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    /**
     * Both lists are filled by collector coroutines and read by the test thread, so every access
     * is synchronized on the list itself.
     */
    private val readings = mutableListOf<Altitude>()
    private val averages = mutableListOf<Altitude>()
    /**
     * Assigned in collectAltitudes, which must run before awaitWeather or any use in a test.
     */
    private lateinit var weather: WeatherRepositoryImpl

    @After
    fun stop() {
        server.close()
        // Clears the URL properties so that later tests in the same JVM do not reach this closed
        // server.
        System.clearProperty("skipal.weather.url")
        System.clearProperty("skipal.elevation.url")
    }

    /** The repository over the device's barometer and location, the stand-in's weather and elevation. */
    private fun collectAltitudes() {
        // Sets Robolectric's clock to wall-clock time, which pushLocation also uses for each fix's
        // time, so both clocks agree.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        System.setProperty("skipal.weather.url", server.url() + "weatherapi/locationforecast/2.0/complete")
        System.setProperty("skipal.elevation.url", server.url() + "api/v1/lookup")
        // The barometer feature flag and the registered pressure sensor let BarometerDataSource
        // find a barometer.
        shadowOf(context.packageManager).setSystemFeature("android.hardware.sensor.barometer", true)
        sensors.addSensor(pressureSensor)
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Retrofit.Builder needs a base URL; the data sources are expected to send their requests
        // to the URLs in the properties above.
        val retrofit = Retrofit.Builder().baseUrl("https://service.example").addConverterFactory(GsonConverterFactory.create()).build()
        weather = WeatherRepositoryImpl(RetrofitWeatherDataSource(retrofit.create(WeatherApi::class.java), context), Dispatchers.IO)
        // Location and repository work runs Unconfined, on the calling thread, so idling the main
        // looper delivers results. Weather uses Dispatchers.IO, which is why awaitWeather polls.
        val repository = AltitudeRepositoryImpl(
            TaggedHolder(SharedLocationManager(context, Dispatchers.Unconfined)),
            RetrofitAltitudeDataSource(retrofit.create(AltitudeApi::class.java), context),
            BarometerDataSource(context), weather, BarometerCalibrationHolder(), context, Dispatchers.Unconfined,
        )
        GlobalScope.launch(Dispatchers.Unconfined) { repository.barometerAltitudeFlow.collect { synchronized(readings) { readings.add(it as Altitude) } } }
        GlobalScope.launch(Dispatchers.Unconfined) { repository.getAverageAltitudeFlow().collect { synchronized(averages) { averages.add(it as Altitude) } } }
        // Runs the queued main-looper tasks so that the sensor and location listeners are
        // registered before anything is sent.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pushLocation(altitude: Double?) {
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 47.0; longitude = 0.0; time = System.currentTimeMillis()
            // A fix with an altitude also carries the "acc" extra set to true; a fix without one
            // carries no extras.
            if (altitude != null) { this.altitude = altitude; extras = bundleOf("acc" to true) }
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The pressure is averaged over 1.4 s windows: a reading is handed on once the window has passed. */
    private fun barometerAltitudeFor(pressure: Float): Altitude {
        // 1500 ms is 100 ms longer than the 1.4 s window.
        Thread.sleep(1500)
        // Remembers the count so that only readings caused by this event are searched. last throws
        // if none of them is a valid BAROMETER reading.
        val before = synchronized(readings) { readings.size }
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(pressureSensor).setValues(floatArrayOf(pressure)).build())
        shadowOf(Looper.getMainLooper()).idle()
        return synchronized(readings) { readings.drop(before).last { it.altitudeType == AltitudeType.BAROMETER && it.valid } }
    }

    private fun awaitWeather() {
        // Polls every 50 ms for up to 10 s until the IO-dispatched fetch fills the cache. On
        // timeout it returns quietly and leaves the next assertion to fail.
        val end = System.currentTimeMillis() + 10_000
        while (weather.cachedWeather == null && System.currentTimeMillis() < end) Thread.sleep(50)
    }

    @Test
    fun altitudeFromAPressureReading() {
        collectAltitudes()
        pushLocation(altitude = null)

        // No weather report yet: the standard sea-level pressure, not accurate; the report is fetched.
        val standard = barometerAltitudeFor(900f)
        // getAltitude(p0, p) is the height at pressure p for sea-level pressure p0; 900 hPa
        // against 1013.25 hPa gives about 989 m.
        assertEquals(SensorManager.getAltitude(1013.25f, 900f), standard.value, 0.01f)
        assertFalse(standard.isAccurate)

        // With the report: its sea-level pressure (the stand-in's 1018.3 hPa at 47° N), accurate.
        awaitWeather()
        val reported = barometerAltitudeFor(900f)
        // 900 hPa against 1018.3 hPa gives about 1029 m, some 40 m above the standard-pressure
        // figure.
        assertEquals(SensorManager.getAltitude(1018.3f, 900f), reported.value, 0.1f)
        assertTrue(reported.isAccurate)
    }

    @Test
    fun accurateGpsAltitudeCalibratesTheBarometer() {
        collectAltitudes()
        // Fetches the report before the fix arrives, so its temperature is cached when calibration
        // needs it.
        runBlocking { weather.getWeather(47.0, 0.0) }

        // A fresh, accurate GPS altitude of 500 m and the report's temperature give the sea-level
        // pressure; the barometer then reads 500 m, and a lower pressure is higher up.
        pushLocation(altitude = 500.0)
        val calibrated = barometerAltitudeFor(950f)
        // After calibration, 950 hPa reads as 500 m within half a metre.
        assertEquals(500f, calibrated.value, 0.5f)
        assertEquals(true, calibrated.isAccuracyConfirmed)
        // 5 hPa less must read more than 40 m above the calibrated 500 m.
        assertTrue(barometerAltitudeFor(945f).value > 540f)
        // The trip reads the average alone: the sources' own readings are not handed on.
        assertTrue(synchronized(averages) { averages.isNotEmpty() && averages.all { it.altitudeType == AltitudeType.AVERAGE } })
    }
}
