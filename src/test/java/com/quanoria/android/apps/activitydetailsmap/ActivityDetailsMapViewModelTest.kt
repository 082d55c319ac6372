package com.quanoria.android.apps.activitydetailsmap

import com.quanoria.android.apps.datatrip.OfflineTripsTest
import com.quanoria.android.apps.datatrip.accountRepository
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.chart.model.ChartEntryByDistance
import app.state.ContentState
import app.state.ErrorState
import app.trip.Photo2
import app.trip.PhotoMarker
import app.trip.PhotoRecord
import app.trip.TripPoint
import app.util.toUserMessage
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.RoomWaypoint
import trip.WaypointMarker
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityDetailsMapViewModelTest : OfflineTripsTest() {

    private val accounts = accountRepository(context, preferences, trips, api)

    private fun model(tripId: String) = ActivityDetailsMapViewModel(
        context, SavedStateHandle(mapOf("tripId" to tripId)), trips, preferences, accounts, ValueFormatter(context),
    )

    private fun ActivityDetailsMapViewModel.next(accept: (Any) -> Boolean): Any = firstOnMainLooper(uiState, accept)!!

    @Test
    fun theTripsRouteMarkersAndChartAreShownAndFollowTheChoices() = runBlocking {
        val record = PhotoRecord.create(false, ActivityType.SKIING, 0)
        val id = record.trip.id
        val photo = Photo2(0, "photo-1", id.toString(), 1L, "/photos/1.jpg", null, false)
        record.tripPoints = listOf(
            TripPoint(0, id, null, Date(0), 0, 46.5, 11.3, 2_300f, 0f, 0f, emptyList<Any>()),
            TripPoint(1, id, null, Date(60_000), 60_000, 46.501, 11.302, 2_280f, 8.5f, 240f, listOf(photo)),
        )
        record.waypoints = listOf(RoomWaypoint(null, 1, id.toString(), "Hut", 1, 60_000, 46.501, 11.302, 2_280f))
        trips.addTrip(record, online = true)
        val model = model(id.toString())

        val shown = (model.next { it is ContentState } as ContentState)
        val route = shown.data.route
        assertEquals(46.5 to 11.3, route.startPoint)
        // A stored trip is in the history, so its route has an end.
        assertEquals(46.501 to 11.302, route.endPoint)
        assertEquals(2, route.points.size)
        assertEquals(listOf(PhotoMarker(46.501 to 11.302, "/photos/1.jpg", null)), route.photos)
        assertEquals(listOf(WaypointMarker(46.501 to 11.302, "Hut")), route.waypoints)
        assertEquals(listOf(2_300f, 2_280f), shown.data.chartData.entries.map { (it as ChartEntryByDistance).value })
        assertNull(shown.data.selectedTripPoint)
        assertNull(shown.user)

        model.tripPointIdSelected(1)
        model.chartModeSelected(ChartMode.SPEED_OVER_DISTANCE)
        val chosen = (model.next { it is ContentState && it.data.chartData.type == ChartMode.SPEED_OVER_DISTANCE && it.data.selectedTripPoint != null } as ContentState)
        assertEquals(46.501 to 11.302, chosen.data.selectedTripPoint)
        assertEquals(listOf(0f, 8.5f), chosen.data.chartData.entries.map { (it as ChartEntryByDistance).value })
    }

    @Test
    fun aTripThatIsNotStoredIsAnError() {
        assertEquals(ErrorState(CommonFailure.NotFound.instance.toUserMessage()), model("missing").next { it is ErrorState })
    }
}
