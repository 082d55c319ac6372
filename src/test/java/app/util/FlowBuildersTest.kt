/*
 * Checks that FlowBuilders.buildChartData takes x and y for each chart mode from the trip points
 * of a fixed four-point record. The points helper reduces the ChartEntry list to (x, y) pairs so
 * whole series compare with one assertEquals. The fixture's points are 2 s apart, with step
 * distances of 0, 50, 50, 50 m and speeds of 5 to 8.
 */
package app.util

import app.chart.model.ChartEntry
import app.trip.PhotoRecord
import app.trip.Trip
import app.trip.TripPoint
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import java.util.Date
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test

class FlowBuildersTest {

    private val tripId = UUID.randomUUID()

    // A 40 m descent over 3 steps of 50 m, recorded from 10:00:00 with one point every 2 s.
    private val record = PhotoRecord(
        Trip(tripId, 1L, "run", false, Date(36_000_000L), Date(0), ActivityType.SKIING, 6_000L, 0L,
            150f, 0f, 0f, 0f, 0f, 0f, 1960f, 2000f, TripState.HISTORY, false, null, 0),
        listOf(2000f to 0f, 1990f to 50f, 1975f to 50f, 1960f to 50f).mapIndexed { i, (altitude, step) ->
            TripPoint(i.toLong(), tripId, null, Date(36_000_000L + i * 2000L), i * 2000L, 46.0, 7.0, altitude, 5f + i, step, emptyList<Any>())
        },
        emptyList(), emptyList(), emptyList())

    /**
     * The cast to ChartEntry throws if an entry has another type.
     */
    private fun points(mode: ChartMode, timeMode: ChartTimeMode) =
        FlowBuilders.buildChartData(record, mode, timeMode).entries.map { (it as ChartEntry).toPoint().let { p -> p.x to p.y } }

    @Test
    fun chartsPlaceEachPointByDistanceOrTime() {
        // Distance is the running sum of each point's step, 0, 50, 100, 150, with altitude as y.
        assertEquals(listOf(0f to 2000f, 50f to 1990f, 100f to 1975f, 150f to 1960f),
            points(ChartMode.ELEVATION_OVER_DISTANCE, ChartTimeMode.REAL_TIME))
        // In activity time, x is the point's elapsed milliseconds in seconds: i × 2000 / 1000
        // gives 0, 2, 4, 6. y is the speed 5f + i.
        assertEquals(listOf(0f to 5f, 2f to 6f, 4f to 7f, 6f to 8f),
            points(ChartMode.SPEED_OVER_TIME, ChartTimeMode.ACTIVITY_TIME))
        // In real time, x is the point's date in seconds: 36_000_000 ms becomes 36_000, and each
        // later point adds 2.
        assertEquals(listOf(36_000f to 2000f, 36_002f to 1990f, 36_004f to 1975f, 36_006f to 1960f),
            points(ChartMode.ELEVATION_OVER_TIME, ChartTimeMode.REAL_TIME))
    }
}
