/*
 * Checks the map repository against an in-memory offline-maps database, the app's settings store
 * and a local SyncServer. A saved offline map is read back through the flow of saved maps. The map
 * source is fetched from the server, kept in memory and in the settings, and replaced by a
 * built-in one when the device is offline. Every repository shares these three objects; close
 * releases them and clears skipal.maps.url, so no later test calls a closed server.
 */
package com.quanoria.android.apps.datamap

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.datatrip.mapRepository
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase
import com.quanoria.android.apps.tracker.coredatastore.settingsStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.BoundingBox
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.sync.SyncServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapRepositoryImplTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(context, OfflineMapsDatabase::class.java).build()

    private val preferences = settingsStore(context)

    private val server = SyncServer(0)

    /**
     * Each call builds a new repository over the same database and settings, so one made later
     * starts without what an earlier one kept in memory.
     */
    private fun repository() = mapRepository(context, database, preferences)

    @After
    fun close() {
        database.close()
        server.close()
        System.clearProperty("skipal.maps.url")
    }

    @Test
    fun aSavedOfflineMapKeepsItsBoundsAndGetsAName() = runBlocking {
        val repository = repository()

        // BoundingBox takes north, east, south, west, as the assertion below reads them back; the
        // empty name comes back as one starting with "Map ".
        repository.saveOfflineMap(7, "", BoundingBox(46.6, 11.4, 46.5, 11.3))

        val map = repository.getOfflineMaps().first().single()
        assertEquals(listOf(11.3, 46.6, 11.4, 46.5), listOf(map.longitudeWest, map.latitudeNorth, map.longitudeEast, map.latitudeSouth))
        assertEquals(7L, map.skiResortId)
        assertTrue(map.name.startsWith("Map "))
    }

    @Test
    fun theMapSourceOfTheServerIsKeptAndServedWhileFresh() = runBlocking {
        System.setProperty("skipal.maps.url", server.url() + "map-source/")
        val url = "https://tiles.example/{z}/{x}/{y}.png"
        server.addMapSource("https://other-tiles.example/{z}/{x}/{y}.png", 2)
        // Priority 1 is lower than 2, so this URL is the one chosen even though it is added
        // second.
        server.addMapSource(url, 1)
        val repository = repository()

        // The source of the lowest priority is taken, kept in the settings and served while fresh.
        assertEquals(url, repository.getMapSource())
        server.close()
        assertEquals(url, repository.getMapSource())
        assertEquals(url, preferences.dataStore.data.first().cacheMapSource)
        // No answer from the server: no source.
        assertEquals(null, repository().getMapSource())
        // Offline: the built-in source.
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertTrue(repository().getMapSource()!!.startsWith("https://api.mapbox.com/"))
    }
}
