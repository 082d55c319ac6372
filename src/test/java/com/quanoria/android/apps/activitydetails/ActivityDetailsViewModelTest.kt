/*
 * Tests ActivityDetailsViewModel and its Compose route over OfflineTripsTest's repository. Each
 * test stores one skiing trip with stored() and builds the view model with a SavedStateHandle
 * whose "tripId" names that trip. The first test checks derived details, and the second checks the
 * GPX share intent and the screenshot saved as the trip's preview. The third renders the route and
 * clicks through its pages, dialogs and export choices.
 */
package com.quanoria.android.apps.activitydetails

import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.datatrip.clickText
import com.quanoria.android.apps.datatrip.closeScreen
import com.quanoria.android.apps.datatrip.layOut
import com.quanoria.android.apps.datatrip.semanticsNodes
import androidx.compose.ui.semantics.SemanticsActions
import com.quanoria.android.apps.datatrip.shownTexts
import com.quanoria.android.apps.datatrip.startAdViewer
import com.quanoria.android.apps.datatrip.stopAdViewer
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import com.quanoria.android.apps.datatrip.OfflineTripsTest
import com.quanoria.android.apps.datatrip.accountRepository
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.export.TrackExporter
import app.trip.ObtaNo
import app.trip.PhotoRecord
import app.trip.TripPoint
import app.ui.state.Content
import com.quanoria.android.apps.datatrip.ExportManagerImpl
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.uishare.ShareHandlerImpl
import items.ActivityData
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import androidx.core.content.FileProvider
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.Result2
import tracking.TrackingSource
import tripdata.GeoUtilsImpl
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityDetailsViewModelTest : OfflineTripsTest() {

    /** FileProvider keeps the first test's files directory for good; each test here has its own. */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** An unnamed trip that starts at 8:00 and lasts 1 h 30 min, with two quick rides. */
    private fun stored(): PhotoRecord = runBlocking {
        // Every point and quick ride below reuses this record's trip id, so they belong to this
        // trip.
        val record = PhotoRecord.create(false, ActivityType.SKIING, 0)
        val id = record.trip.id
        // Calendar months start at zero, so 0 is January; the milliseconds are cleared so the
        // start is exactly 8:00:00.
        val start = Calendar.getInstance().apply { set(2026, 0, 10, 8, 0, 0); set(Calendar.MILLISECOND, 0) }.time
        record.trip.date = start
        // The second point is 5_400_000 ms, 90 minutes, after the first, which gives the span its
        // 1 h 30 min.
        record.tripPoints = listOf(
            TripPoint(0, id, null, start, 0, 46.5, 11.3, 2_300f, 0f, 0f, emptyList<Any>()),
            TripPoint(1, id, null, java.util.Date(start.time + 5_400_000), 5_400_000, 46.51, 11.3, 1_800f, 10f, 1_112f, emptyList<Any>()),
        )
        // The quick rides last 60_000 and 90_000 ms, so the longest is 90 s.
        record.quickTrips = listOf(ObtaNo(1, id, 60_000, 400f, 12f, 6f, false), ObtaNo(2, id, 90_000, 300f, 9f, 3f, false))
        trips.addTrip(record, online = true)
        record
    }

    /**
     * The view model finds the trip by the string form of its UUID in SavedStateHandle.
     */
    private fun model(record: PhotoRecord) = ActivityDetailsViewModel(
        trips, GeoUtilsImpl(),
        accountRepository(context, preferences, trips, api),
        preferences, ExportManagerImpl(GeoUtilsImpl()), TrackExporter(context),
        ShareHandlerImpl(ValueFormatter(context), preferences, context, Dispatchers.Unconfined, TrackingSource()),
        ValueFormatter(context), context, SavedStateHandle(mapOf("tripId" to record.trip.id.toString())),
    )

    @Test
    fun theDetailsNameTheTripByItsHourAndSumItsQuickRides() {
        val model = model(stored())
        val details = (firstOnMainLooper(model.uiState) { it is Content } as Content).data
        // An unnamed trip starting at 8:00 takes the morning title.
        assertEquals(context.getString(com.quanoria.android.apps.skipal.R.string.morning_trip), details.name)
        assertTrue(details.timeSpan, details.timeSpan.endsWith("(1 h 30 min)"))
        // The quick rides' count, then the longest of them.
        assertEquals("2", (details.quickRidesData[0] as ActivityData).value)
        assertEquals(ValueFormatter.formatDuration(90_000), (details.quickRidesData[1] as ActivityData).value)
        // Both stored points reach the map route.
        assertEquals(2, details.mapRouteData.points.size)
    }

    @Test
    fun anExportIsSharedAndAScreenshotBecomesThePreview() {
        val record = stored()
        val model = model(record)

        // export shares asynchronously, so the test polls Robolectric's started activities for the
        // share intent.
        model.export(record.trip.id, ExportType.GPX)
        var shared: Intent? = null
        idleMainLooperUntil { shadowOf(context).nextStartedActivity?.also { shared = it } != null }
        val uri = shared!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared GPX holds the second point's latitude, 46.51, as a trkpt attribute.
        assertTrue(context.contentResolver.openInputStream(uri)!!.reader().readText().contains("<trkpt lat=\"46.51\""))

        // A 4 × 4 bitmap is enough; with showInfo = true, infoVisibleFlow turns true once the
        // screenshot has been handled.
        model.onScreenshot(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), record, showInfo = true)
        idleMainLooperUntil { model.infoVisibleFlow.value }
        assertTrue(model.infoVisibleFlow.value)
        // The preview path is read back from the repository, so this checks what was stored, not
        // the view model's state.
        val preview = runBlocking { (trips.getTripWithDetails(record.trip.id.toString()) as Result2.Success).data.trip.previewImageLocalPath }
        assertTrue(preview!!.contains("/images/activity_preview_"))
    }

    /**
     * h2000dp gives the screen a height of 2000 dp.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theRouteShowsTheTripAndOpensItsPagesAndExports() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java)
        try {
            startAdViewer()
            val record = stored()
            val model = model(record)
            var segments: Any? = null
            val activity = screen.setup().get()
            // The third callback keeps what it receives; the assertion after "GO TO" expects the
            // trip's id.
            activity.setContent { ActivityDetailsRoute({}, {}, { segments = it }, {}, {}, {}, viewModel = model) }
            val name = context.getString(com.quanoria.android.apps.skipal.R.string.morning_trip)
            idleMainLooperUntil { layOut(activity); name in shownTexts(activity) }

            // The trip's name with its charts, segments and quick rides; a page opens with the trip's id.
            assertTrue(shownTexts(activity).toString(), shownTexts(activity).containsAll(listOf(name, "Charts", "Segments", "Quick rides")))
            clickText(activity, "GO TO")
            idleMainLooperUntil { segments != null }
            assertEquals(record.trip.id, segments)

            // The map preview's share saves its picture as the trip's preview and says so.
            clickText(activity, "Share")
            // Sharing the map preview opens a dialog with this title, which OK dismisses.
            idleMainLooperUntil { layOut(activity); "Map preview update" in shownTexts(activity) }
            assertTrue(shownTexts(activity).toString(), "Map preview update" in shownTexts(activity))
            clickText(activity, "OK")

            // The top bar's share button (its last) offers the three export formats.
            semanticsNodes(activity).last { SemanticsActions.OnClick in it.config && it.boundsInRoot.bottom in 1f..64f }
                .config[SemanticsActions.OnClick].action!!.invoke()
            // The button is picked as the last clickable node whose bottom lies between 1 and 64
            // pixels from the root's top; its click opens the format choices.
            idleMainLooperUntil { layOut(activity); "KMZ" in shownTexts(activity) }
            assertTrue(shownTexts(activity).containsAll(listOf("GPX", "KML", "KMZ")))
        } finally {
            // This test builds its own activity and has no @After, so finally closes the screen
            // and stops the ad viewer even when an assertion fails.
            closeScreen(screen)
            stopAdViewer()
        }
    }
}
