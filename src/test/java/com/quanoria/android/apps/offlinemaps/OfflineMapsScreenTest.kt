/*
 * Drives the offline-maps screen, OfflineMapsRoute, in a Robolectric activity over an
 * OfflineMapsViewModel and a repository on an in-memory Room database. osmdroid's tile cache
 * points at a temporary folder, where the test writes one 200 000-byte tile through SqlTileWriter,
 * and one saved map covers 46.5 to 46.6 north, 11.3 to 11.4 east. The test checks that the map's
 * name and the cache size are shown, taps the name to select it and again to deselect it, and
 * finds the top bar's right-hand button. It then confirms the clear-cache question and checks that
 * the tile is gone and the cache is smaller. The activity is read through the shared helpers
 * shownTexts, clickText, semanticsNodes and idleMainLooperUntil.
 */
package com.quanoria.android.apps.offlinemaps

import android.app.Application
import android.text.format.Formatter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import com.quanoria.android.apps.datatrip.clickText
import com.quanoria.android.apps.datatrip.closeScreen
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.datatrip.semanticsNodes
import com.quanoria.android.apps.datatrip.shownTexts
import com.quanoria.android.apps.skipal.R
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.maps.offline.OfflineMapItem
import app.state5.Content
import com.quanoria.android.apps.datatrip.mapRepository
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase
import java.io.ByteArrayInputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.modules.SqlTileWriter
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.MapTileIndex
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineMapsScreenTest {

    /**
     * JUnit deletes the temporary folder after each test, so the tile cache made inside it does
     * not outlive the test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val database = Room.inMemoryDatabaseBuilder(context, OfflineMapsDatabase::class.java).build()

    private val repository = mapRepository(context, database)
    /**
     * setup() creates, starts and resumes the activity when the test instance is built, before any
     * content is set.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun close() {
        // Teardown closes the screen, then the database, then calls refreshDb on the tile store,
        // which the test also calls before it writes its tile.
        closeScreen(controller)
        database.close()
        SqlTileWriter().refreshDb()
    }

    /**
     * The assertion repeats the check with the text as its message, so a timed-out wait names the
     * missing text.
     */
    private fun shown(text: String) {
        idleMainLooperUntil { text in shownTexts(activity) }
        assertTrue(text, text in shownTexts(activity))
    }

    @Test
    fun theSavedMapsArePickedOneAtATimeAndTheTileCacheIsClearedAfterTheQuestion() = runBlocking {
        // The cache folder is set before this test creates any SqlTileWriter, so the tile below is
        // written under the temporary folder.
        Configuration.getInstance().osmdroidTileCache = folder.newFolder("cache")
        SqlTileWriter().run {
            refreshDb()
            // One tile at zoom 12, x 2170, y 1456, holding 200 000 zero bytes; the final check
            // requires the cleared cache to be smaller than that.
            saveFile(TileSourceFactory.MAPNIK, MapTileIndex.getTileIndex(12, 2170, 1456), ByteArrayInputStream(ByteArray(200_000)), null)
        }
        // osmdroid's BoundingBox takes north, east, south, west, so this box spans 46.5 to 46.6
        // north and 11.3 to 11.4 east; the view model is built after the map is saved.
        repository.saveOfflineMap(7, "Dolomites", BoundingBox(46.6, 11.4, 46.5, 11.3))
        val model = OfflineMapsViewModel(context, repository)
        activity.setContent { OfflineMapsScreenKt.OfflineMapsRoute({}, Modifier, model, currentComposer, 0, 0) }

        // The saved map and the cache's size are listed.
        val size = Formatter.formatShortFileSize(context, SqlTileWriter().size)
        shown("Dolomites")
        shown(size)
        // The state must be Content holding exactly one item, or the cast or single() fails.
        val map = (model.uiState.value as Content).data.single() as OfflineMapItem
        // The boxes are compared through toString, not equals.
        assertEquals(BoundingBox(46.6, 11.4, 46.5, 11.3).toString(), map.box.toString())

        // Tapping the map picks it; tapping it again unpicks it. Its area is shown above the list.
        clickText(activity, "Dolomites")
        // The wait is on the view model's state, not on the screen, because selection shows in the
        // map area and not as text.
        idleMainLooperUntil { ((model.uiState.value as Content).data.single() as OfflineMapItem).isSelected }
        // The map view moves to the picked area only after frames run, so the test runs them
        // before it reads the view's bounding box.
        frames()
        // 46.55, 11.35 is the centre of the saved box, so the visible area containing it shows the
        // map was moved there; !! fails if the tree holds no MapView.
        assertTrue(mapView(activity.window.decorView)!!.boundingBox.contains(GeoPoint(46.55, 11.35)))
        clickText(activity, "Dolomites")
        idleMainLooperUntil { !((model.uiState.value as Content).data.single() as OfflineMapItem).isSelected }
        assertEquals(false, ((model.uiState.value as Content).data.single() as OfflineMapItem).isSelected)

        // Clearing, once confirmed, drops the stored tiles, so the cache is smaller than the one tile it held.
        // The top bar's right-hand button asks first.
        val clear = semanticsNodes(activity).filter { SemanticsActions.OnClick in it.config }
            .sortedWith(compareBy({ it.boundsInRoot.top }, { -it.boundsInRoot.left })).first()
        // The OnClick action is called directly instead of simulating a touch.
        clear.config[SemanticsActions.OnClick].action!!()
        // The question must appear before it is confirmed; nothing is cleared yet.
        shown(activity.getString(R.string.do_you_want_to_clear_cache))
        clickText(activity, activity.getString(R.string.yes))
        // The test waits until the old size string is gone; the next line checks that the new size
        // from the state is shown in its place.
        idleMainLooperUntil { size !in shownTexts(activity) }
        assertTrue((model.uiState.value as Content).cacheSize in shownTexts(activity))
        assertEquals(false, SqlTileWriter().exists(TileSourceFactory.MAPNIK, MapTileIndex.getTileIndex(12, 2170, 1456)))
        // Below the 200 000 bytes of the one tile written earlier.
        assertTrue(SqlTileWriter().size < 200_000)
    }

    /** Runs the frames due, so the screen shows the view model's last state. */
    private fun frames() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }

    /**
     * Searches depth first, children in order, and returns the first MapView found, or null if
     * there is none.
     */
    private fun mapView(view: View): MapView? =
        view as? MapView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { mapView(group.getChildAt(it)) } }
}
