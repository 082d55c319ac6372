/*
 * Checks ActivityDetailsMapViewModel and its screen against trips held in the offline trip store.
 * The first test reads the content state: the route's ends, the photo and waypoint markers, and
 * the chart. It then checks that a point selection and a chart-mode choice both show up in a later
 * state. The second test runs inside onMapScreen, which supplies a server and an activity
 * controller. It builds an in-memory offline maps database, wraps it in a view model store owner
 * for the map's view models, and checks the osmdroid MapView's tile template, polylines, markers
 * and centre. The last test shows that an id with no stored trip gives the not-found ErrorState.
 */
package com.quanoria.android.apps.activitydetailsmap

import com.quanoria.android.apps.datatrip.OfflineTripsTest
import com.quanoria.android.apps.datatrip.accountRepository
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.room.Room
import app.map.tiles.MapboxTileSource
import com.quanoria.android.apps.datatrip.closeOpened
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.datatrip.layOut
import com.quanoria.android.apps.datatrip.shownTexts
import com.quanoria.android.apps.datatrip.mapViewModelOwner
import com.quanoria.android.apps.datatrip.onMapScreen
import com.quanoria.android.apps.datatrip.viewsIn
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase
import org.junit.Assert.assertTrue
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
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
import kotlin.math.abs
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

    /**
     * A single account repository is shared by every model this test builds through model().
     */
    private val accounts = accountRepository(context, preferences, trips, api)

    private fun model(tripId: String) = ActivityDetailsMapViewModel(
        context, SavedStateHandle(mapOf("tripId" to tripId)), trips, preferences, accounts, ValueFormatter(context),
    )

    /**
     * The !! turns a null result from firstOnMainLooper into an immediate failure here, rather
     * than a confusing cast error later.
     */
    private fun ActivityDetailsMapViewModel.next(accept: (Any) -> Boolean): Any = firstOnMainLooper(uiState, accept)!!

    @Test
    fun theTripsRouteMarkersAndChartAreShownAndFollowTheChoices() = runBlocking {
        val record = PhotoRecord.create(false, ActivityType.SKIING, 0)
        val id = record.trip.id
        // The photo is attached to the second point only, so its marker takes that point's
        // coordinates and the photo's path.
        val photo = Photo2(0, "photo-1", id.toString(), 1L, "/photos/1.jpg", null, false)
        record.tripPoints = listOf(
            TripPoint(0, id, null, Date(0), 0, 46.5, 11.3, 2_300f, 0f, 0f, emptyList<Any>()),
            TripPoint(1, id, null, Date(60_000), 60_000, 46.501, 11.302, 2_280f, 8.5f, 240f, listOf(photo)),
        )
        // The waypoint "Hut" sits at the second point's coordinates, so its marker overlaps the
        // route's end.
        record.waypoints = listOf(RoomWaypoint(null, 1, id.toString(), "Hut", 1, 60_000, 46.501, 11.302, 2_280f))
        trips.addTrip(record, online = true)
        val model = model(id.toString())

        val shown = (model.next { it is ContentState } as ContentState)
        val route = shown.data.route
        assertEquals(46.5 to 11.3, route.startPoint)
        // A stored trip is in the history, so its route has an end.
        assertEquals(46.501 to 11.302, route.endPoint)
        // Two stored points give two route points; no points are added or dropped.
        assertEquals(2, route.points.size)
        assertEquals(listOf(PhotoMarker(46.501 to 11.302, "/photos/1.jpg", null)), route.photos)
        assertEquals(listOf(WaypointMarker(46.501 to 11.302, "Hut")), route.waypoints)
        // Before any mode is chosen, the chart holds the altitudes 2_300 and 2_280, one per point.
        assertEquals(listOf(2_300f, 2_280f), shown.data.chartData.entries.map { (it as ChartEntryByDistance).value })
        // No point is selected and no user is signed in until the test acts, so both fields start
        // null.
        assertNull(shown.data.selectedTripPoint)
        assertNull(shown.user)

        // The two choices may arrive in separate emissions, so the predicate on the next line
        // waits for a state that carries both of them.
        model.tripPointIdSelected(1)
        model.chartModeSelected(ChartMode.SPEED_OVER_DISTANCE)
        val chosen = (model.next { it is ContentState && it.data.chartData.type == ChartMode.SPEED_OVER_DISTANCE && it.data.selectedTripPoint != null } as ContentState)
        assertEquals(46.501 to 11.302, chosen.data.selectedTripPoint)
        // Speed over distance gives the points' speeds: 0f, then 8.5f.
        assertEquals(listOf(0f, 8.5f), chosen.data.chartData.entries.map { (it as ChartEntryByDistance).value })
    }

    @Test
    fun theScreenDrawsTheTripOnTheMapOfTheMapSource() = onMapScreen { server, screen ->
        val tiles = server.url() + "tiles/{z}/{x}/{y}.png"
        val record = PhotoRecord.create(false, ActivityType.SKIING, 0)
        val id = record.trip.id
        record.tripPoints = listOf(
            TripPoint(0, id, null, Date(0), 0, 46.5, 11.3, 2_300f, 0f, 0f, emptyList<Any>()),
            TripPoint(1, id, null, Date(60_000), 60_000, 46.501, 11.302, 2_280f, 8.5f, 240f, emptyList<Any>()),
        )
        record.waypoints = listOf(RoomWaypoint(null, 1, id.toString(), "Hut", 1, 60_000, 46.501, 11.302, 2_280f))
        runBlocking { trips.addTrip(record, online = true) }
        // The map's view models, in the screen's view model store, as the DI hands them.
        val maps = Room.inMemoryDatabaseBuilder(context, OfflineMapsDatabase::class.java).build()
        val owner = mapViewModelOwner(context, maps, preferences)
        val activity = screen.setup().get()
        val model = model(id.toString())
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                ActivityDetailsMapScreenKt.MapDetailsRoute({}, {}, Modifier, model, currentComposer, 0, 0)
            }
        }
        // The lookup runs again on each call, because the MapView exists only once the screen has
        // composed.
        fun map() = viewsIn<MapView>(activity.window.decorView).firstOrNull()
        // layOut forces a layout pass on every loop, and the wait ends once the route's Polyline
        // overlay has been added.
        idleMainLooperUntil { layOut(activity); map()?.overlays?.any { it is Polyline } == true }

        // The map shows the source's tiles, the route twice (its line and the band under it) and the start, end
        // and waypoint markers; the chart's modes are offered below it.
        val map = map()!!
        assertEquals(tiles, (map.tileProvider.tileSource as MapboxTileSource).urlTemplate)
        val lines = map.overlays.filterIsInstance<Polyline>()
        assertEquals(2, lines.size)
        // The first polyline holds both trip points in stored order.
        assertEquals(listOf(GeoPoint(46.5, 11.3), GeoPoint(46.501, 11.302)), lines.first().actualPoints)
        // The markers come in the order start, end, waypoint; the end and the waypoint share
        // coordinates, so the last two positions are equal.
        assertEquals(
            listOf(GeoPoint(46.5, 11.3), GeoPoint(46.501, 11.302), GeoPoint(46.501, 11.302)),
            map.overlays.filterIsInstance<Marker>().map { it.position },
        )
        assertTrue(shownTexts(activity).toString(), shownTexts(activity).containsAll(listOf("Chart data elevation distance", "Chart data speed time")))
        // The camera is on the route's middle.
        idleMainLooperUntil { abs(map.mapCenter.latitude - 46.5005) < 0.0002 }
        assertEquals(46.5005, map.mapCenter.latitude, 0.0002)
        assertEquals(11.301, map.mapCenter.longitude, 0.0002)
        // The maps database is closed only if every assertion above passes.
        closeOpened(maps)
    }

    @Test
    fun aTripThatIsNotStoredIsAnError() {
        // "missing" matches no stored trip id, so the model must emit the user message of
        // CommonFailure.NotFound.
        assertEquals(ErrorState(CommonFailure.NotFound.instance.toUserMessage()), model("missing").next { it is ErrorState })
    }
}
