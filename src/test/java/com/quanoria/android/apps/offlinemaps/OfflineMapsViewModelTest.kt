package com.quanoria.android.apps.offlinemaps

import android.app.Application
import android.text.format.Formatter
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.maps.offline.OfflineMapItem
import app.state5.Content
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import com.quanoria.android.apps.datatrip.mapRepository
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase
import java.io.ByteArrayInputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
class OfflineMapsViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val database = Room.inMemoryDatabaseBuilder(context, OfflineMapsDatabase::class.java).build()

    private val repository = mapRepository(context, database)

    @After
    fun close() {
        database.close()
        SqlTileWriter().refreshDb()
    }

    @Test
    fun theSavedMapsArePickedOneAtATimeAndTheTileCacheIsCleared() = runBlocking {
        Configuration.getInstance().osmdroidTileCache = folder.newFolder("cache")
        SqlTileWriter().run {
            refreshDb()
            saveFile(TileSourceFactory.MAPNIK, MapTileIndex.getTileIndex(12, 2170, 1456), ByteArrayInputStream(ByteArray(200_000)), null)
        }
        repository.saveOfflineMap(7, "Dolomites", BoundingBox(46.6, 11.4, 46.5, 11.3))
        val model = OfflineMapsViewModel(context, repository)

        val shown = firstOnMainLooper(model.uiState) { it is Content && it.data.isNotEmpty() } as Content
        assertEquals(Formatter.formatShortFileSize(context, SqlTileWriter().size), shown.cacheSize)
        val map = shown.data.single() as OfflineMapItem
        assertEquals("Dolomites", map.name)
        assertEquals(BoundingBox(46.6, 11.4, 46.5, 11.3).toString(), map.box.toString())
        assertEquals(false, map.isSelected)

        // Picking a map shows it; picking it again hides it.
        model.onSelected(map)
        val picked = (firstOnMainLooper(model.uiState) { (it as Content).data.any { item -> (item as OfflineMapItem).isSelected } } as Content).data.single()
        model.onSelected(picked as OfflineMapItem)
        assertNotNull(firstOnMainLooper(model.uiState) { (it as Content).data.none { item -> (item as OfflineMapItem).isSelected } })

        // Clearing drops the stored tiles, so the cache is smaller than the one tile it held.
        model.onClearCache()
        val cleared = firstOnMainLooper(model.uiState) { (it as Content).cacheSize != shown.cacheSize } as Content
        assertEquals(Formatter.formatShortFileSize(context, SqlTileWriter().size), cleared.cacheSize)
        assertTrue(SqlTileWriter().size < 200_000)
        assertEquals(false, SqlTileWriter().exists(TileSourceFactory.MAPNIK, MapTileIndex.getTileIndex(12, 2170, 1456)))
    }
}
