/*
 * Drives the offline map download against a SyncServer stub serving a map source and its tiles, an
 * in-memory OfflineMapsDatabase, and an osmdroid tile cache in a temporary folder. The repository
 * must first fetch the source from the URL in the skipal.maps.url system property.
 * MapDownloadItemViewModel then hands the area to OfflineMapDownloader, whose progress shows in
 * its OfflineDownloadCallback's state and in the model's state. One test follows a download to the
 * saved map and a stored tile; the other shows the error when there is no source, and that a
 * cancel stops tile fetching and saves nothing.
 */
package com.quanoria.android.apps.map

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.map.tiles.MapboxTileSource
import com.quanoria.android.apps.datamap.offline.OfflineDownloadCallback
import com.quanoria.android.apps.datamap.offline.OfflineMapDownloader
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import com.quanoria.android.apps.datatrip.mapRepository
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.cachemanager.CacheManager
import org.osmdroid.tileprovider.modules.SqlTileWriter
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.MapTileIndex
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.sync.SyncServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapDownloadItemViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val database = Room.inMemoryDatabaseBuilder(context, OfflineMapsDatabase::class.java).build()
    private val server = SyncServer(0)

    @After
    fun close() {
        // The system property and the tile database belong to the whole JVM, so they are reset
        // here before the next test points them elsewhere.
        database.close()
        server.close()
        System.clearProperty("skipal.maps.url")
        SqlTileWriter().refreshDb()
    }

    @Test
    fun theTilesOfAnAreaAreDownloadedAndTheAreaIsSavedAsAnOfflineMap() {
        // The source URL has to be set before the repository is built and getMapSource runs.
        System.setProperty("skipal.maps.url", server.url() + "map-source/")
        val tiles = server.url() + "tiles/{z}/{x}/{y}.png"
        // Registers the tile URL template with the stub so that getMapSource can fetch a source
        // that points at it.
        server.addMapSource(tiles, 1)
        Configuration.getInstance().osmdroidTileCache = folder.newFolder("cache")
        // refreshDb follows the switch to the new cache folder, as the other test also does.
        SqlTileWriter().refreshDb()
        val repository = mapRepository(context, database)
        runBlocking { repository.getMapSource() }
        val model = MapDownloadItemViewModel(repository, OfflineMapDownloader(repository, OfflineDownloadCallback(Dispatchers.IO), context))
        val states = mutableListOf<DownloadState?>()
        // Collecting unconfined records every state as it is emitted, so the InProgress values are
        // seen as well as the final null.
        GlobalScope.launch(Dispatchers.Unconfined) { model.state.collect { states.add(it) } }

        // osmdroid's BoundingBox takes north, east, south, west, so the area spans 0.002° of
        // latitude and 0.002° of longitude.
        model.download(BoundingBox(46.502, 11.302, 46.50, 11.30), "Hut", null, null)

        // Once every tile is in, the area is saved and the item closes.
        val map = firstOnMainLooper(repository.getOfflineMaps()) { it.isNotEmpty() }!!.single()
        assertEquals(listOf(11.30, 46.502, 11.302, 46.50), listOf(map.longitudeWest, map.latitudeNorth, map.longitudeEast, map.latitudeSouth))
        // The saved name starts with Map, not with the Hut passed to download.
        assertTrue(map.name.startsWith("Map "))
        assertTrue(states.any { it is DownloadState.InProgress && it.progress > 0f })
        // The model's state returns to null once the download is done.
        assertEquals(null, firstOnMainLooper(model.state) { it == null })
        // The tile at the deepest zoom over the area's middle is stored, drawn by the tile server.
        val middle = CacheManager.getMapTileFromCoordinates(46.501, 11.301, 18)
        assertTrue(SqlTileWriter().exists(MapboxTileSource(256, tiles, arrayOf(tiles)), MapTileIndex.getTileIndex(18, middle.x, middle.y)))
    }

    @Test
    fun aDownloadFailsWithoutMapSourceAndACancelledOneSavesNothing() {
        Configuration.getInstance().osmdroidTileCache = folder.newFolder("cache")
        SqlTileWriter().refreshDb()
        val repository = mapRepository(context, database)
        val callback = OfflineDownloadCallback(Dispatchers.IO)
        val downloader = OfflineMapDownloader(repository, callback, context)
        val area = BoundingBox(46.55, 11.35, 46.50, 11.30)

        // No source has been served yet: nothing to download from.
        assertEquals(DownloadState.Error, runBlocking { downloader.download(area).first() })

        System.setProperty("skipal.maps.url", server.url() + "map-source/")
        server.addMapSource(server.url() + "tiles/{z}/{x}/{y}.png", 1)
        runBlocking { repository.getMapSource() }
        val model = MapDownloadItemViewModel(repository, downloader)
        model.download(area, "Hut", null, null)
        // Waits for some tile progress before cancelling, so the cancel lands on a running
        // download.
        firstOnMainLooper(callback.state) { it is DownloadState.InProgress && it.progress > 0f }
        model.onCancel()

        // The item closes, the downloader is idle again and fetches no more tiles; no area is saved.
        assertEquals(DownloadState.Idle(0), firstOnMainLooper(callback.state) { it is DownloadState.Idle })
        assertEquals(null, firstOnMainLooper(model.state) { it == null })
        // The tile row count is read after 500 ms and again a second later; an equal count means
        // no fetch was still writing tiles.
        Thread.sleep(500)
        val stored = SqlTileWriter().getRowCount(null)
        Thread.sleep(1000)
        assertEquals(stored, SqlTileWriter().getRowCount(null))
        assertEquals(emptyList<Any>(), runBlocking { repository.getOfflineMaps().first() })
    }
}
