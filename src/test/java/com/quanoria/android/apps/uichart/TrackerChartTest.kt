/*
 * Renders TrackerChart in a Robolectric activity, with chart data built from a four-point descent,
 * and checks its touch handling. A horizontal drag reports, through the callback, the id of the
 * point under the end of the drag and shows that point's altitude. The label disappears once the
 * main looper advances two seconds. Drags are dispatched as down, move and up events on the
 * compose root view, and the main looper is idled after each event so compose handles it before
 * the next.
 */
package com.quanoria.android.apps.uichart

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.trip.PhotoRecord
import app.trip.Trip
import app.trip.TripPoint
import app.util.FlowBuilders
import com.quanoria.android.apps.datatrip.closeScreen
import com.quanoria.android.apps.datatrip.composeRoots
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.datatrip.shownTexts
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import java.time.Duration
import java.util.Date
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackerChartTest {

    private val tripId = UUID.randomUUID()

    // A 40 m descent over three steps of 50 m; the points' ids (100 on) are not their places in the chart.
    private val record = PhotoRecord(
        Trip(tripId, 1L, "run", false, Date(0), Date(0), ActivityType.SKIING, 6_000L, 0L,
            150f, 0f, 0f, 0f, 0f, 0f, 1960f, 2000f, TripState.HISTORY, false, null, 0),
        listOf(2000f to 0f, 1990f to 50f, 1975f to 50f, 1960f to 50f).mapIndexed { i, (altitude, step) ->
            TripPoint(100L + i, tripId, null, Date(i * 2000L), i * 2000L, 46.0, 7.0, altitude, 5f, step, emptyList<Any>())
        },
        emptyList(), emptyList(), emptyList())

    /**
     * All three events share one down time and are 16 ms apart; y stays at 100, so only x changes.
     */
    private fun drag(view: View, fromX: Float, toX: Float) {
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX).forEachIndexed { i, (action, x) ->
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16L, action, x, 100f, 0))
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun draggingPicksThePointAndShowsItsValueForASecond() {
        // The chart shows elevation over distance in real time; the points' altitudes of 2000,
        // 1990, 1975 and 1960 are the values the label can show.
        val data = FlowBuilders.buildChartData(record, ChartMode.ELEVATION_OVER_DISTANCE, ChartTimeMode.REAL_TIME)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val display = ValueFormatter(activity)
        // Every reported id is collected, so the assertions also show that each drag reports
        // exactly one point.
        val picked = mutableListOf<Long>()
        activity.setContent {
            TrackerChart(data, display, Unit.METRIC, Unit.METRIC, Unit.METRIC, Modifier.size(300.dp, 200.dp)) { picked += it }
        }
        // The activity holds one compose root, whose view is the touch target; the looper idles
        // until it has a width, so drags land on a laid-out chart.
        val chart = composeRoots(activity.window.decorView).single().view
        idleMainLooperUntil { chart.width > 0 }

        // A drag past the right edge picks the last point, a drag back past the left edge the first.
        drag(chart, 100f, 700f)
        assertEquals(listOf(103L), picked)
        assertEquals(display.formatAltitude(Unit.METRIC, 1960f), shownTexts(activity).single())
        // A drag from 250 that ends at -400 leaves the chart on the left, so the pick is the first
        // point, id 100, and the label changes to its 2000.
        drag(chart, 250f, -400f)
        assertEquals(listOf(103L, 100L), picked)
        assertEquals(display.formatAltitude(Unit.METRIC, 2000f), shownTexts(activity).single())

        // After two seconds with no touch, the altitude label is gone, so no shown text ends in
        // the metric unit.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(shownTexts(activity).any { it.endsWith(" m") })
        // closeScreen ends the activity, so nothing from it stays on for later tests.
        closeScreen(controller)
    }
}
