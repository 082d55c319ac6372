/*
 * Checks TrackExporter's two ways of writing shareable files in a Robolectric application.
 * exportFile writes text to a named file and returns a content URI from the app's file provider.
 * exportTrack packs KML into a zip archive. Each result is read back through the content resolver,
 * which tests the provider's path mapping as well as the bytes written.
 */
package app.export

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.util.zip.ZipInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackExporterTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val exporter = TrackExporter(context)

    @Test
    fun exportsAreSharedThroughTheFileProvider() {
        val gpx = exporter.exportFile("export.gpx", "<gpx/>")!!
        assertEquals("content://com.quanoria.android.apps.skipal.fileprovider/files/export.gpx", gpx.toString())
        // The expected text ends in "\n" although "<gpx/>" was passed, so exportFile appends a
        // newline to what it writes.
        assertEquals("<gpx/>\n", context.contentResolver.openInputStream(gpx)!!.reader().readText())

        // A KML is shared as a KMZ: the archive holds the track's folder with track.kml in it.
        val kmz = exporter.exportTrack("<kml/>", arrayListOf<String>())!!
        assertTrue(kmz.toString().endsWith("/files/export/export.kmz"))
        val entries = mutableMapOf<String, String>()
        ZipInputStream(context.contentResolver.openInputStream(kmz)).use { zip ->
            generateSequence { zip.nextEntry }.forEach { entries[it.name] = zip.readBytes().decodeToString() }
        }
        // single throws unless exactly one directory entry other than track.kml is present, so an
        // extra folder in the archive fails the test; the regex checks only that the folder's
        // suffix is digits, not its value.
        val folder = entries.keys.single { it.endsWith("/") && !it.contains("track.kml") }
        assertTrue(folder.matches(Regex("track_\\d+/")))
        assertEquals("<kml/>\n", entries[folder + "track.kml"])
    }
}
