package com.quanoria.android.apps.datamap

import android.app.Application
import android.content.Context
import androidx.datastore.core.Serializer
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.flow.ProtoSerializer
import app.settings.UserSettings
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase
import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore
import com.quanoria.android.apps.tracker.coredatastore.di.DataStoreProvider
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localdata.DaoDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.BoundingBox
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.ErrorResult
import result.Result
import result.SuccessResult
import xc.MapNetworkSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapRepositoryImplTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(context, OfflineMapsDatabase::class.java).build()

    @Suppress("UNCHECKED_CAST")
    private val preferences = PreferencesStore(
        DataStoreProvider.createDataStore(context, Job(), ProtoSerializer() as Serializer<UserSettings>),
        context.getSharedPreferences("legacy", Context.MODE_PRIVATE),
    )

    /** A server whose answers are taken in turn; it is reachable while it has any. */
    private class Server(vararg answers: Result<*>) : MapNetworkSource {
        private val answers = ArrayDeque(answers.toList())
        override fun isNetworkAvailable() = answers.isNotEmpty()
        override suspend fun getMapSource(): Result<*> = answers.removeFirst()
    }

    private fun repository(server: MapNetworkSource) =
        MapRepositoryImpl(server, DaoDataSource(database.offlineMapDao), preferences, context)

    @After
    fun close() = database.close()

    @Test
    fun aSavedOfflineMapKeepsItsBoundsAndGetsAName() = runBlocking {
        val repository = repository(Server())

        repository.saveOfflineMap(7, "", BoundingBox(46.6, 11.4, 46.5, 11.3))

        val map = repository.getOfflineMaps().first().single()
        assertEquals(listOf(11.3, 46.6, 11.4, 46.5), listOf(map.longitudeWest, map.latitudeNorth, map.longitudeEast, map.latitudeSouth))
        assertEquals(7L, map.skiResortId)
        assertTrue(map.name.startsWith("Map "))
    }

    @Test
    fun theMapSourceOfTheServerIsKeptAndServedWhileFresh() = runBlocking {
        val url = "https://tiles.example/{z}/{x}/{y}.png"
        val repository = repository(Server(SuccessResult(url), ErrorResult(Failure.NetworkConnection.instance)))

        assertEquals(url, repository.getMapSource())
        assertEquals(url, repository.getMapSource())
        assertEquals(url, preferences.dataStore.data.first().cacheMapSource)
        assertEquals(null, repository(Server(ErrorResult(Failure.NetworkConnection.instance))).getMapSource())
        assertTrue(repository(Server()).getMapSource()!!.startsWith("https://api.mapbox.com/"))
    }
}
