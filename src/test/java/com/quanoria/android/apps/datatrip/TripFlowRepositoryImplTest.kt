package com.quanoria.android.apps.datatrip

import altitude2.BarometerCalibrationHolder
import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.trip.PhotoRecord
import com.alnebex.networkuniprosoft.AccountApi
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import com.quanoria.android.apps.corealtitude.AltitudeRepositoryImpl
import com.quanoria.android.apps.corealtitudenetwork.AltitudeApi
import com.quanoria.android.apps.corealtitudenetwork.RetrofitAltitudeDataSource
import com.quanoria.android.apps.corebarometersensor.BarometerDataSource
import com.quanoria.android.apps.corelocation.SharedLocationManager
import com.quanoria.android.apps.corelocation.TaggedHolder
import com.quanoria.android.apps.coreweatherbusiness.WeatherRepositoryImpl
import com.quanoria.android.apps.coreweathernetwork.RetrofitWeatherDataSource
import com.quanoria.android.apps.coreweathernetwork.WeatherApi
import com.quanoria.android.apps.datatrip.utils.AudioCuesUtilsImpl
import com.quanoria.android.apps.room.AppDatabase
import com.quanoria.android.apps.tracker.coredatastore.settingsStore
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import media.HealthUtils
import media.MediaUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playservices.ShadowLocationServices
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.sync.SyncServer
import tripdata.GeoUtilsImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class TripFlowRepositoryImplTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = SyncServer(0)
    private val locations = shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    @After
    fun stop() {
        database.close()
        server.close()
    }

    /** The recording as the app joins it: the device's location, the altitude sources, the signed-out account. */
    private fun repository(): TripFlowRepositoryImpl {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val retrofit = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
        val preferences = settingsStore(context)
        val location = TaggedHolder(SharedLocationManager(context, Dispatchers.Unconfined))
        val altitude = AltitudeRepositoryImpl(
            location, RetrofitAltitudeDataSource(retrofit.create(AltitudeApi::class.java), context), BarometerDataSource(context),
            WeatherRepositoryImpl(RetrofitWeatherDataSource(retrofit.create(WeatherApi::class.java), context), Dispatchers.IO),
            BarometerCalibrationHolder(), context, Dispatchers.Unconfined,
        )
        val trips = tripsRepository(context, database, preferences, retrofit)
        val account = AccountRepositoryImpl(RetrofitAccountDataSource(retrofit.create(AccountApi::class.java), context), preferences, trips)
        val media = MediaUtils(context)
        return TripFlowRepositoryImpl(
            location, altitude, account, preferences, GeoUtilsImpl(), HealthUtils(), AudioCuesUtilsImpl(preferences, media), media, Dispatchers.IO,
        )
    }

    /** Runs a step of the recording; the main looper hands on the location and altitude updates meanwhile. */
    private fun run(step: suspend () -> Unit) {
        val job = GlobalScope.launch(Dispatchers.Unconfined) { step() }
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!job.isCompleted && System.currentTimeMillis() < end)
    }

    private var fixes = 0L

    /** A fix every 2 s, past the location request's interval. */
    private fun fix(latitude: Double, altitude: Double, accuracy: Float = 5f) = run {
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; longitude = 7.0; this.altitude = altitude; this.accuracy = accuracy; speed = 6f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = ++fixes * 2_000_000_000L; extras = bundleOf("acc" to true)
        })
    }

    @Test
    fun aRecordedTripKeepsItsFixesAsPoints() {
        val repository = repository()
        var record: PhotoRecord? = null
        run { repository.startTrip(false) }
        GlobalScope.launch(Dispatchers.Unconfined) { repository.getTripFlow().collect { record = it } }

        fix(46.0, 2000.0) // its altitude comes after it: no point yet
        fix(46.0005, 1990.0) // the first point
        fix(46.00057, 1990.0) // 8 m on: no point
        fix(46.001, 1980.0) // 55.6 m on
        fix(46.0015, 1985.0, accuracy = 150f) // inaccurate
        fix(46.02, 1985.0) // a 2 km jump within 30 s
        assertEquals(2, record!!.tripPoints.size)
        assertEquals(55.6f, record!!.trip.totalDistance, 0.5f)
        assertEquals(1980f, record!!.trip.lowestElevation, 0.5f)
        assertEquals(2000f, record!!.trip.highestElevation, 0.5f)

        // While paused, fixes add nothing.
        run { repository.pauseTrip() }
        fix(46.0015, 1980.0)
        assertEquals(TripState.PAUSED, record!!.trip.state)
        assertEquals(2, record!!.tripPoints.size)

        run { repository.resumeTrip() }
        fix(46.002, 1980.0)
        assertEquals(3, record!!.tripPoints.size)

        var ended: PhotoRecord? = null
        run { ended = repository.endTrip() }
        assertEquals(TripState.HISTORY, ended!!.trip.state)
        assertEquals(3, ended!!.tripPoints.size)
        assertNull(record)
    }

    @Test
    fun aQuickRideKeepsItsPointsAndDistance() {
        val repository = repository()
        var record: PhotoRecord? = null
        run { repository.startTrip(false) }
        GlobalScope.launch(Dispatchers.Unconfined) { repository.getTripFlow().collect { record = it } }
        fix(46.0, 2000.0)
        fix(46.0005, 1990.0)

        // The ride starts and stops with a point where the trip stands; its points carry its id.
        // Each point takes the altitudes since the last one, so a short move (no point) brings one.
        run { repository.startObtaNo(false) }
        fix(46.00056, 1990.0)
        fix(46.001, 1980.0)
        fix(46.00106, 1980.0)
        run { repository.stopObtaNo() }
        fix(46.00112, 1975.0)
        fix(46.0015, 1970.0)

        val ride = record!!.quickTrips.single()
        assertEquals(listOf(null, 0L, 0L, 0L, null), record!!.tripPoints.map { it.quickTripId })
        assertEquals(listOf(0f, 0f, 55.6f, 0f), record!!.tripPoints.dropLast(1).map { Math.round(it.distance * 10) / 10f })
        assertEquals(55.6f, ride.distance, 0.5f)
    }
}
