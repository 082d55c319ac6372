/*
 * Checks that SegmentsViewModel, opened at one segment's start point, limits the map route,
 * figures and chart to that segment, and that the details screen shows the result. Both tests
 * store runThenLift's trip and find the expected lift themselves with
 * GeoUtilsImpl.calculateGeoData. The model is opened with the lift's start point id as
 * "tripPointId". The screen test runs inside onMapScreen with an in-memory offline maps database
 * behind the map's view models. It checks the lift's polyline and labels, then taps the map's
 * fullscreen button twice: the first tap hides the labels and the second shows them again.
 */
package com.quanoria.android.apps.activitydetailssegmentdetails

import com.quanoria.android.apps.datatrip.OfflineTripsTest
import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.room.Room
import com.quanoria.android.apps.datatrip.closeOpened
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.datatrip.layOut
import com.quanoria.android.apps.datatrip.semanticsNodes
import com.quanoria.android.apps.datatrip.shownTexts
import com.quanoria.android.apps.datatrip.mapViewModelOwner
import com.quanoria.android.apps.datatrip.onMapScreen
import com.quanoria.android.apps.datatrip.viewsIn
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polyline
import androidx.lifecycle.SavedStateHandle
import app.chart.model.ChartEntryByDistance
import app.trip.GeoDataAnalyzeTripPointDict
import app.trip.ui.TripCardDefaults
import com.quanoria.android.apps.activitydetailssegments.runThenLift
import com.quanoria.android.apps.datatrip.accountRepository
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import segmentstate.SegmentContent
import segmentstate.SegmentError
import tripdata.GeoUtilsImpl
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SegmentDetailsViewModelTest : OfflineTripsTest() {

    @Test
    fun aSegmentShowsItsOwnPointsFiguresAndChart() {
        val record = runThenLift()
        runBlocking { trips.addTrip(record, online = true) }
        // The expected segment is worked out here, apart from the model. single() requires that
        // runThenLift's trip yields exactly one uphill start.
        val geo = GeoUtilsImpl().calculateGeoData(record.tripPoints, record.trip.totalDistance)
        val lift = geo.uphillStartPoints.single() as GeoDataAnalyzeTripPointDict
        // The segment is chosen by the id of its start point, passed under "tripPointId" next to
        // the trip id.
        fun model(segmentId: Long) = SegmentsViewModel(
            context, SavedStateHandle(mapOf("tripId" to record.trip.id.toString(), "tripPointId" to segmentId)), trips, preferences,
            accountRepository(context, preferences, trips, api), ValueFormatter(context),
        )

        val model = model(lift.startPoint.id)
        // The test selects the lift's end point and the speed mode, and the wait below accepts
        // only a state that shows both.
        model.tripPointIdSelected(lift.endPoint!!.id)
        model.chartModeSelected(ChartMode.SPEED_OVER_DISTANCE)
        val segment = (firstOnMainLooper(model.uiState) { it is SegmentContent && it.data.pointMarker != null && it.data.charData.type == ChartMode.SPEED_OVER_DISTANCE } as SegmentContent).data

        // The lift's points alone, from its start to its end, with the uphill card's figures.
        val points = record.tripPoints.filter { it.id in lift.startPoint.id..lift.endPoint!!.id }
        assertEquals(points.size, segment.mapRouteData.points.size)
        // runThenLift gives point i the speed i.toFloat(), so the chart must list those speeds
        // across the lift only.
        assertEquals(points.map { it.speed }, segment.charData.entries.map { (it as ChartEntryByDistance).value })
        // The number of items matches the default uphill details card, not the runs' card.
        assertEquals(TripCardDefaults.defaultTripCardData.segmentUphillDetailsData.size, segment.items.size)
        // The marker sits at the selected end point's latitude and longitude.
        assertEquals(lift.endPoint!!.latitude to lift.endPoint!!.longitude, segment.pointMarker)

        // A segment id that starts no run or lift is not found.
        assertTrue(firstOnMainLooper(model(-5).uiState) { it is SegmentError } is SegmentError)
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun theScreenShowsTheSegmentOnTheMapAndItsFullscreenHidesTheRest() = onMapScreen { _, screen ->
        val record = runThenLift()
        runBlocking { trips.addTrip(record, online = true) }
        // The test finds the lift the same way as in the first test, to know which start id to
        // open.
        val lift = GeoUtilsImpl().calculateGeoData(record.tripPoints, record.trip.totalDistance).uphillStartPoints.single() as GeoDataAnalyzeTripPointDict
        val formatter = ValueFormatter(context)
        val model = SegmentsViewModel(
            context, SavedStateHandle(mapOf("tripId" to record.trip.id.toString(), "tripPointId" to lift.startPoint.id)), trips, preferences,
            accountRepository(context, preferences, trips, api), formatter,
        )
        // The map's view models, in the screen's view model store, as the DI hands them.
        val maps = Room.inMemoryDatabaseBuilder(context, OfflineMapsDatabase::class.java).build()
        val owner = mapViewModelOwner(context, maps, preferences)
        val activity = screen.setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                SegmentDetailsScreenKt.SegmentDetailsRoute({}, {}, Modifier, model, currentComposer, 0, 0)
            }
        }
        // The test waits for the content so the map can be compared against the segment's own
        // route.
        val segment = (firstOnMainLooper(model.uiState) { it is SegmentContent } as SegmentContent).data
        fun route() = viewsIn<MapView>(activity.window.decorView).firstOrNull()?.overlays?.filterIsInstance<Polyline>()?.firstOrNull()
        // The wait ends once the map has its first Polyline, which is the segment's route.
        idleMainLooperUntil { layOut(activity); route() != null }

        // The lift alone on the map, its figures above and the chart's modes below.
        assertEquals(segment.mapRouteData.points.size, route()!!.actualPoints.size)
        // Item labels are upper-cased as shown on screen, and one chart-mode label stands for the
        // chart section.
        val labels = segment.items.map { it.label.uppercase() } + "Chart data speed time"
        assertTrue(shownTexts(activity).toString(), shownTexts(activity).containsAll(labels))

        // The map's fullscreen button (the round one below the top bar) hides both; a second tap brings them back.
        fun toggle() = semanticsNodes(activity).single { SemanticsActions.OnClick in it.config && it.size.width == it.size.height && it.boundsInRoot.top > 64 }
            .config[SemanticsActions.OnClick].action!!.invoke()
        toggle()
        // After the first tap, the wait ends only when no label at all is still shown.
        idleMainLooperUntil { layOut(activity); labels.none { it in shownTexts(activity) } }
        assertTrue(shownTexts(activity).toString(), labels.none { it in shownTexts(activity) })
        toggle()
        idleMainLooperUntil { layOut(activity); shownTexts(activity).containsAll(labels) }
        assertTrue(shownTexts(activity).containsAll(labels))
        // The maps database is closed only once every check above has passed.
        closeOpened(maps)
    }
}
