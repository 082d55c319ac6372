/*
 * Checks that SegmentsViewModel lists the segments of runThenLift's trip, a run then a lift, in
 * order and with lifts marked uphill. It also checks that the screen opens a lift's details at its
 * first point. The list comes from the first SegmentsSuccess state. The same model then drives the
 * segments route, whose open callback records the trip and point it receives. runThenLift is a
 * top-level fixture that the segment details tests also use. The @After hook closes the activity
 * and stops the ad viewer.
 */
package com.quanoria.android.apps.activitydetailssegments

import com.quanoria.android.apps.datatrip.OfflineTripsTest
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.trip.PhotoRecord
import app.trip.TripPoint
import com.quanoria.android.apps.datatrip.accountRepository
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.After
import org.junit.Assert.assertTrue
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.datatrip.clickText
import com.quanoria.android.apps.datatrip.closeScreen
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.datatrip.layOut
import com.quanoria.android.apps.datatrip.shownTexts
import com.quanoria.android.apps.datatrip.startAdViewer
import com.quanoria.android.apps.datatrip.stopAdViewer
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import segmentsstate.SegmentsSuccess
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SegmentsViewModelTest : OfflineTripsTest() {

    @Test
    fun aRunThenALiftAreListedInOrderWithTheLiftsAccented() {
        val record = runThenLift()
        runBlocking { trips.addTrip(record, online = true) }
        val model = SegmentsViewModel(
            context, SavedStateHandle(mapOf("tripId" to record.trip.id.toString())), trips, preferences,
            accountRepository(context, preferences, trips, api), ValueFormatter(context),
        )

        // The first SegmentsSuccess holds the whole list, in trip order.
        val segments = (firstOnMainLooper(model.uiState) { it is SegmentsSuccess } as SegmentsSuccess).segments

        // Each kind is numbered on its own, so the first run is "SKI 1" and the first lift is
        // "LIFT 1".
        assertEquals(listOf("SKI 1", "LIFT 1"), segments.map { it.title })
        assertEquals(listOf(false, true), segments.map { it.isUphill })
        // The card data accents lifts: theirs show a thumbnail and an action, the runs' do not.
        assertEquals(listOf(false, true), segments.map { it.isThumbnailVisible })
        // The segments keep the stored trip's id, which the open callback passes on.
        assertEquals(record.trip.id, segments.first().tripId)

        // The screen lists both; tapping the lift opens its details, at its first point.
        startAdViewer()
        val activity = screen.setup().get()
        // opened stays null until the route invokes its open callback with a trip and a point.
        var opened: Pair<Any?, Any?>? = null
        activity.setContent { SegmentsScreenKt.SegmentsRoute({}, { trip: Any?, point: Any? -> opened = trip to point }, Modifier, model, currentComposer, 0, 0) }
        val lift = segments.last()
        // A row shows its title and start/end text joined by a single space, and the click below
        // finds the row by this exact text.
        val liftText = "${lift.title} ${lift.startEndText}"
        idleMainLooperUntil { layOut(activity); liftText in shownTexts(activity) }
        assertTrue(shownTexts(activity).toString(), shownTexts(activity).containsAll(listOf("SKI 1 ${segments.first().startEndText}", liftText)))
        clickText(activity, liftText)
        idleMainLooperUntil { opened != null }
        // The callback receives the trip id and the lift's tripPointIndex, which is its first
        // point.
        assertEquals(record.trip.id to lift.tripPointIndex, opened)
    }

    private val screen = Robolectric.buildActivity(FragmentActivity::class.java)

    @After
    fun close() {
        closeScreen(screen)
        stopAdViewer()
    }
}

/** A ski trip with one point a second: 100 m down over 500 m, a pause, 100 m up over 300 m. */
fun runThenLift(): PhotoRecord {
    // The trip has no photos and no points until tripPoints is set below.
    val record = PhotoRecord.create(false, ActivityType.SKIING, 0)
    // There are 25 altitudes: two flat at 2000, ten falling by 10 down to 1900, three flat at
    // 1900, then ten rising by 10 back up to 2000.
    val altitudes = listOf(2000f, 2000f) + (1..10).map { 2000f - 10f * it } + listOf(1900f, 1900f, 1900f) + (1..10).map { 1900f + 10f * it }
    // The distance steps line up with the altitudes: 0, 0, ten of 50 (500 m down), three 0 for the
    // pause, then ten of 30 (300 m up).
    val steps = listOf(0f, 0f) + List(10) { 50f } + listOf(0f, 0f, 0f) + List(10) { 30f }
    // Point i gets id i, time i seconds, latitude 46.0 + i/1000 with a fixed longitude of 7.0, and
    // speed i.toFloat(). Tests rely on ids equalling indices.
    record.tripPoints = altitudes.indices.map { i ->
        TripPoint(i.toLong(), record.trip.id, null, Date(i * 1000L), i * 1000L, 46.0 + i / 1000.0, 7.0, altitudes[i], i.toFloat(), steps[i], emptyList<Any>())
    }
    // The total distance is 500 + 300 = 800, and GeoUtilsImpl.calculateGeoData receives it in the
    // segment details tests.
    record.trip.totalDistance = steps.sum()
    return record
}
