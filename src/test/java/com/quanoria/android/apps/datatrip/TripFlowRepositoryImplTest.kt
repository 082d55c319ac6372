package com.quanoria.android.apps.datatrip

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.trip.PhotoRecord
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import playservices.ShadowLocationServices

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class TripFlowRepositoryImplTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val recording = TestRecording(context)

    @After
    fun stop() = recording.close()

    private fun repository() = recording.repository

    private fun run(step: suspend () -> Unit) = recording.run(step)

    private fun fix(latitude: Double, altitude: Double, accuracy: Float = 5f) = recording.fix(latitude, altitude, accuracy)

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
        // The end reaches the collector after the values before it, which may still be on their way.
        idleMainLooperUntil { record == null }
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

        // A pause during a ride closes it with its point, and the first move after the resume counts.
        fix(46.00156, 1970.0)
        run { repository.startObtaNo(false) }
        fix(46.00162, 1970.0)
        run { repository.pauseTrip() }
        run { repository.resumeTrip() }
        fix(46.002, 1965.0) // the closing point took the altitudes: no point yet
        fix(46.0025, 1960.0)
        assertEquals(listOf(1L, 1L, null), record!!.tripPoints.takeLast(3).map { it.quickTripId })
        assertEquals(104.5f, record!!.tripPoints.last().distance, 0.5f)
    }
}
