/*
 * Checks how GeoUtilsImpl splits a track into runs and lifts. Each test builds points one second
 * apart with chosen altitudes and step lengths. It then checks the counts, vertical, distance and
 * time of the runs and lifts, the rest time left over and the trip's elevation gain.
 */
package tripdata

import app.trip.PhotoRecord
import app.trip.Trip
import app.trip.TripPoint
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import java.util.Date
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test

class GeoUtilsImplTest {

    private val tripId = UUID.randomUUID()

    /** One point a second; [steps] are (altitude, metres from the previous point). */
    private fun track(vararg steps: Pair<Float, Float>) = steps.mapIndexed { i, (altitude, distance) ->
        TripPoint(i.toLong(), tripId, null, Date(i * 1000L), i * 1000L, 46.0, 7.0, altitude, 0f, distance, emptyList<Any>())
    }

    /**
     * Steps evenly from from to to in n steps, leaving out from and ending on to: descent(2000f,
     * 1950f, 5, 50f) gives 1990, 1980, 1970, 1960 and 1950, each 50 m. With to above from, it
     * makes a climb.
     */
    private fun descent(from: Float, to: Float, n: Int, step: Float) = (1..n).map { (from + (to - from) * it / n) to step }

    @Test
    fun descentPauseAndLiftMakeOneRunAndOneLift() {
        // A pause at the top, a 100 m descent with a 5 m bump, a pause at the lift, a 100 m lift.
        val points = track(
            *(listOf(2000f to 0f, 2000f to 0f, 2000f to 0f) +
                descent(2000f, 1950f, 5, 50f) + listOf(1955f to 20f) + descent(1955f, 1900f, 5, 50f) +
                listOf(1900f to 0f, 1900f to 0f, 1900f to 0f, 1900f to 0f) +
                descent(1900f, 2000f, 10, 30f)).toTypedArray())
        val trip = Trip(tripId, 1L, "run", false, Date(0), Date(0), ActivityType.SKIING, points.last().totalTime, 0L,
            870f, 0f, 0f, 0f, 0f, 0f, 1900f, 2000f, TripState.HISTORY, false, null, 0)

        // The results are written onto trip, and the asserts read them back from it.
        GeoUtilsImpl().updateTripGeoData(PhotoRecord(trip, points, emptyList(), emptyList(), emptyList()))

        val geo = trip.geoData
        assertEquals(1, geo.rides)
        assertEquals(1, geo.lifts)
        // The run drops from 2000 to 1900 despite the 5 m rise at the bump, which neither splits
        // the run nor adds a lift. It is also why elevationGainSum is 100 rather than 105.
        assertEquals(100f, geo.skiVertical, 0.01f)
        assertEquals(100f, geo.ascentVertical, 0.01f)
        // The run is 5 × 50 + 20 (the bump's step) + 5 × 50 = 520 m, and the lift is 10 × 30 = 300
        // m.
        assertEquals(520f, geo.downhillDistance, 0.01f)
        assertEquals(300f, geo.uphillDistance, 0.01f)
        // The run spans points 2 to 13 (2 s to 13 s), and the lift spans points 17 to 27.
        assertEquals(11_000L, geo.downhillTime)
        assertEquals(10_000L, geo.uphillTime)
        // 27 s in all: 2 s at the top and 4 s at the lift are rest.
        assertEquals(6_000L, trip.restTimeElapsed)
        assertEquals(100f, trip.elevationGainSum, 0.01f)
        assertEquals(2000f, (geo.downhillStartPoints.single() as app.trip.GeoDataAnalyzeTripPointDict).startPoint.altitude, 0f)
    }

    @Test
    fun wigglesUnderTwentyMetresAreNoRun() {
        // Altitudes swing by 10 to 17 m. calculateGeoData is called directly here, with no Trip.
        val points = track(1000f to 0f, 1010f to 10f, 995f to 10f, 1012f to 10f, 1000f to 10f)
        val geo = GeoUtilsImpl().calculateGeoData(points, 40f)
        assertEquals(0, geo.rides)
        assertEquals(0, geo.lifts)
        assertEquals(0L, geo.downhillTime + geo.uphillTime)
    }
}
