/*
 * Tests HistoryViewModel's file import and the history route screen on the offline trip store that
 * OfflineTripsTest provides, whose context, preferences, trips and api build the model. import()
 * writes the given text to a cache file, starts the import on it, and waits on the main looper for
 * the first non-null syncState before dismissing it. The direct tests check what GPX and KML
 * content turns into in the trip store. The screen test composes HistoryRoute in a real activity,
 * taps the listed trip, the top bar's buttons and the format choice, then answers the file picker
 * with a GPX file it has written.
 */
package com.quanoria.android.apps.history

import com.quanoria.android.apps.datatrip.OfflineTripsTest
import com.quanoria.android.apps.datatrip.accountRepository
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.export.TrackExporter
import app.trip.PhotoRecord
import com.quanoria.android.apps.activities.ActivitiesViewModel
import com.quanoria.android.apps.datatrip.BillingRepositoryImpl
import com.quanoria.android.apps.datatrip.clickText
import com.quanoria.android.apps.datatrip.closeScreen
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.datatrip.layOut
import com.quanoria.android.apps.datatrip.semanticsNodes
import com.quanoria.android.apps.datatrip.shownTexts
import com.quanoria.android.apps.datatrip.startAdViewer
import com.quanoria.android.apps.datatrip.stopAdViewer
import com.quanoria.android.apps.datatrip.viewModelOwner
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.uishare.ShareHandlerImpl
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tracking.TrackingSource
import com.quanoria.android.apps.datatrip.ExportManagerImpl
import importstatus.ImportFailed
import importstatus.ImportStatus
import importstatus.ImportSucceeded
import importstatus.NoTripsImported
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.Result2
import tripdata.GeoUtilsImpl
import units.format.SnackbarAlerter
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryViewModelTest : OfflineTripsTest() {

    private val model = HistoryViewModel(
        accountRepository(context, preferences, trips, api),
        ExportManagerImpl(GeoUtilsImpl()), trips, preferences, SnackbarAlerter(), ValueFormatter(context), context,
    )

    /** Imports [text] as the picked file and returns the status the screen is shown. */
    private fun import(text: String, isGpx: Boolean): ImportStatus? {
        // The extension follows isGpx, and the same file name is reused, so each import overwrites
        // the text of the last one.
        val file = File(context.cacheDir, if (isGpx) "picked.gpx" else "picked.kml").apply { writeText(text) }
        HistoryViewModel.startImport(model, Uri.fromFile(file), isGpx)
        // Dismissing after each status is read is what lets one test run several imports in a row
        // and see each one's own status.
        return firstOnMainLooper(model.syncState) { it != null }.also { model.dismissImport() }
    }

    @Test
    fun aGpxFileBecomesTheUsersTripsWithItsWaypoints() = runBlocking {
        // The user id is set before the import and must end up as the imported trip's
        // currentUserId.
        preferences.setUserId(7)
        val gpx = """<?xml version="1.0"?>
            <gpx xmlns="http://www.topografix.com/GPX/1/1" version="1.1">
              <metadata><name>Day</name></metadata>
              <wpt lat="46.0" lon="7.0"><ele>2000</ele><name>Summit</name></wpt>
              <rte><name>Ridge</name><rtept lat="46.0" lon="7.0"/><rtept lat="46.0" lon="7.001"/></rte>
              <trk><name>Piste 7</name><trkseg>
                <trkpt lat="46.0" lon="7.0"><ele>2000</ele><time>2026-01-10T10:00:00Z</time></trkpt>
                <trkpt lat="46.001" lon="7.0"><ele>1950</ele><time>2026-01-10T10:00:20Z</time><extensions><hr>120</hr></extensions></trkpt>
                <trkpt lat="46.002" lon="7.0"><ele>1900</ele><time>2026-01-10T10:00:40Z</time></trkpt>
              </trkseg></trk>
            </gpx>"""

        // The file holds one waypoint, one route and one track; the route and the track each
        // become a trip named by their own name element, and the metadata name Day names none.
        assertEquals(ImportSucceeded, import(gpx, isGpx = true))

        val stored = trips.getAllTripsFlow().first().associateBy { it.name }
        assertEquals(setOf("Ridge", "Piste 7"), stored.keys)
        assertEquals(7L, stored.getValue("Piste 7").currentUserId)
        val track = (trips.getTripWithDetails(stored.getValue("Piste 7").id.toString()) as Result2.Success).data
        // Altitudes come from each trkpt's ele, in file order.
        assertEquals(listOf(2000f, 1950f, 1900f), track.tripPoints.map { it.altitude })
        // The three track points are 20 s apart, so the span from the first to the last is 40 000
        // ms.
        assertEquals(40_000L, track.trip.timeElapsed)
        // The file's only waypoint is attached to the track's trip.
        assertEquals(listOf("Summit"), track.waypoints.map { it.description })
    }

    /**
     * The h2000dp qualifier runs this test on a screen 2000 dp tall.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    fun theRouteListsTheTripsAndImportsThePickedFile() {
        // The finally block closes the screen and stops the ad viewer even when an assertion
        // fails.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java)
        try {
            routeListsTheTripsAndImportsThePickedFile(screen.setup().get())
        } finally {
            closeScreen(screen)
            stopAdViewer()
        }
    }

    private fun routeListsTheTripsAndImportsThePickedFile(activity: FragmentActivity) {
        startAdViewer()
        // The trip gets a name so that the list can be searched for its text.
        val ski = PhotoRecord.create(false, ActivityType.SKIING, 0).apply { trip.name = "Piste" }
        runBlocking { trips.addTrip(ski, online = true) }
        // The activities tab's view model, in the screen's view model store, as the DI hands it.
        val formatter = ValueFormatter(context)
        val activities = ActivitiesViewModel(trips, BillingRepositoryImpl(), ExportManagerImpl(GeoUtilsImpl()), TrackExporter(context),
            ShareHandlerImpl(formatter, preferences, context, Dispatchers.Unconfined, TrackingSource()), preferences, formatter, context)
        val owner = viewModelOwner(activities)
        var opened: Any? = null
        var menuShown = false
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                // The first lambda records the opened trip's id, and the third records that the
                // menu was asked for; the others do nothing.
                HistoryScreenKt.HistoryRoute({ opened = it }, {}, { menuShown = true }, {}, Modifier, model, currentComposer, 0, 0)
            }
        }
        // Each round lays the activity out again before reading texts, since the composition only
        // updates as the main looper runs.
        idleMainLooperUntil { layOut(activity); "Piste" in shownTexts(activity) }
        assertTrue(shownTexts(activity).containsAll(listOf("Activities", "Progress", "Piste")))
        clickText(activity, "Piste")
        // Tapping the trip hands its id, as a string, to the first callback.
        assertEquals(ski.trip.id.toString(), opened)

        // The top bar's buttons: the navigation menu's, then the import's, which asks for the format; GPX opens the
        // file picker, and the picked file's trip is listed.
        val topBar = semanticsNodes(activity).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.boundsInRoot.bottom in 1f..64f }
        // OnClick is invoked directly rather than by a touch; topBar holds the buttons whose
        // bottom edge lies between 1 and 64 in root coordinates.
        topBar.first().config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(menuShown)
        topBar.last().config[SemanticsActions.OnClick].action!!.invoke()
        idleMainLooperUntil { layOut(activity); "GPX" in shownTexts(activity) }
        clickText(activity, "GPX")
        // Robolectric records the picker instead of starting it; its intent must ask for
        // ACTION_GET_CONTENT.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // A name, a segment and two points without times are enough to make a trip.
        val file = File(context.cacheDir, "picked.gpx").apply {
            writeText("""<gpx><trk><name>Piste 7</name><trkseg><trkpt lat="46.0" lon="7.0"><ele>2000</ele></trkpt>
                <trkpt lat="46.001" lon="7.0"><ele>1950</ele></trkpt></trkseg></trk></gpx>""")
        }
        // Answers the picker with RESULT_OK and the file's URI, as an app that picked the file
        // would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idleMainLooperUntil { layOut(activity); "Successfully imported trips" in shownTexts(activity) }
        // The list is checked only after the success message has been dismissed with OK.
        clickText(activity, "OK")
        idleMainLooperUntil { layOut(activity); "Piste 7" in shownTexts(activity) }
        // The shown texts are passed as the failure message, so a failing run reports what was on
        // screen.
        assertTrue(shownTexts(activity).toString(), "Piste 7" in shownTexts(activity) && "Successfully imported trips" !in shownTexts(activity))
    }

    @Test
    fun theKmlCoordinatesBecomeOneTrip() = runBlocking {
        // KML writes coordinates as longitude,latitude,altitude, so the three points step north
        // along 7.0 by 0.001° each.
        val kml = """<kml xmlns="http://www.opengis.net/kml/2.2"><Document><Placemark><LineString>
            <coordinates>7.0,46.0,2000 7.0,46.001,1950 7.0,46.002,1900</coordinates>
            </LineString></Placemark></Document></kml>"""

        assertEquals(ImportSucceeded, import(kml, isGpx = false))

        val trip = trips.getAllTripsFlow().first().single()
        // Two steps of 0.001° latitude, about 111.2 m each, make 222.4 m.
        assertEquals(222.4f, trip.totalDistance, 1f)
        assertEquals(1900f, trip.lowestElevation)
        // Seconds per kilometre, as a recorded trip's pace.
        assertEquals(10f / 0.2224f, trip.pace, 1f)

        // Coordinates without an altitude are imported at 0 m.
        assertEquals(ImportSucceeded, import(kml.replace(",2000", "").replace(",1950", "").replace(",1900", ""), isGpx = false))
        // The second import adds a trip instead of replacing the first, which makes two.
        assertEquals(2, trips.getAllTripsFlow().first().size)
    }

    @Test
    fun aFileWithoutTripsOrThatCannotBeReadIsReported() {
        // A lone waypoint gives NoTripsImported; unclosed GPX and bare coordinates outside a KML
        // document give ImportFailed.
        assertEquals(NoTripsImported, import("""<gpx><wpt lat="46.0" lon="7.0"/></gpx>""", isGpx = true))
        assertEquals(ImportFailed, import("""<gpx><trk><trkseg>""", isGpx = true))
        assertEquals(ImportFailed, import("7.0,46.0", isGpx = false))
    }
}
