/*
 * Checks TripsRepositoryImplementation against an in-memory Room database and two sync clients:
 * one whose server is closed before it is built, and one talking to a live SyncServer stub. Each
 * test builds a repository over the same database, settings store and signed-in Authenticator,
 * stores the trip that record() builds with its points, photo, ObtaNo and waypoint, and reads it
 * back through getTripWithDetails. The tests with the closed server show that storing and removing
 * still finish locally. The test with the live server joins the repository's start-up sync before
 * storing, so that sync cannot read the trip half-written.
 */
package com.quanoria.android.apps.datatrip

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.trip.ObtaNo
import app.trip.Photo2
import app.trip.PhotoRecord
import app.trip.Trip
import app.trip.TripPoint
import com.alnebex.networkuniprosoft.Authenticator
import com.quanoria.android.apps.room.AppDatabase
import com.quanoria.android.apps.roomtrip.RoomPhotosDataSource
import com.quanoria.android.apps.roomtrip.RoomTripPointsDataSource
import com.quanoria.android.apps.roomtrip.RoomTripsDataSource
import com.quanoria.android.apps.tracker.coredatastore.settingsStore
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.RoomWaypoint
import com.quanoria.android.apps.networktrip.ApiTrips
import com.quanoria.android.apps.networktrip.ApiTripsDataSource
import result.Result2
import result.SuccessResult
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.sync.SyncServer
import tripdata.GeoUtilsImpl
import yc.TripsDataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TripsRepositoryImplementationTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty in-memory
     * database, which close() shuts.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    private val preferences = settingsStore(context)

    /** The sync client with its server gone: no call reaches it. */
    private val unreachable = SyncServer(0).let { server ->
        server.close()
        // The URL is read after close(), so the client is built against an address whose server
        // has already stopped.
        ApiTripsDataSource(
            Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build().create(ApiTrips::class.java),
            Authenticator(preferences), preferences, context,
        )
    }

    /**
     * runBlocking makes the token write finish before the property is assigned, so every
     * repository built here sees a stored access token.
     */
    private val signedIn = Authenticator(preferences).also {
        runBlocking { preferences.dataStore.updateData { settings -> settings.toBuilder().setAccessToken("token").build() } }
    }

    /**
     * All data sources share the one database, so a test can check the DAOs directly after the
     * repository acts. Dispatchers.IO runs the repository's background work on real threads, which
     * is why the online test must join the start-up jobs.
     */
    private fun repository(server: TripsDataSource) = TripsRepositoryImplementation(
        RoomTripsDataSource(database.tripDao, context),
        RoomTripPointsDataSource(database.tripPointDao),
        database.quickTripDao,
        RoomPhotosDataSource(database.photoDao),
        database.waypointDao,
        server,
        signedIn,
        preferences,
        GeoUtilsImpl(),
        Dispatchers.IO,
    )

    /**
     * Waits for the sync that the repository starts with, which the app's has ended long before a
     * trip ends: one that reads a trip while it is being stored sends it on without its points.
     */
    private suspend fun TripsRepositoryImplementation.afterStartUpSync() = apply {
        // Reads the private scope by reflection and joins only the children it has at this moment;
        // jobs started later are not waited for.
        val scope = TripsRepositoryImplementation::class.java.getDeclaredField("scope").apply { isAccessible = true }.get(this) as CoroutineScope
        scope.coroutineContext.job.children.toList().joinAll()
    }

    @After
    fun close() = database.close()

    /**
     * Each call makes a trip with a fresh random id in ACTIVE state, so trips from different calls
     * never share rows.
     */
    private fun record(): PhotoRecord {
        val id = UUID.randomUUID()
        val trip = Trip(
            id, 0, "Morning runs", false, Date(1_700_000_000_000), Date(1_700_000_360_000), ActivityType.SKIING,
            120_000, 0, 240f, 0f, 12f, 2f, 8.5f, 500f, 2_280f, 2_300f, TripState.ACTIVE, null, false, null,
        )
        val photo = Photo2(0, "photo-1", id.toString(), 1L, "/photos/1.jpg", null, false)
        // The points are listed in reverse time order (60 000 ms first), so the sorting the
        // assertions expect must come from the read.
        val points = listOf(
            TripPoint(1, id, 1L, Date(1_700_000_060_000), 60_000, 46.501, 11.302, 2_280f, 8.5f, 240f, listOf(photo)),
            TripPoint(0, id, 1L, Date(1_700_000_000_000), 0, 46.5, 11.3, 2_300f, 0f, 0f, emptyList<Any>()),
        )
        val quickRide = ObtaNo(1, id, 60_000, 240f, 8.5f, 4f, false)
        val waypoint = RoomWaypoint(null, 1, id.toString(), "Hut", 1, 1_700_000_060_000, 46.501, 11.302, 2_280f)
        return PhotoRecord(trip, points, listOf(quickRide), listOf(waypoint), emptyList())
    }

    @Test
    fun aTripWithItsDataIsStoredAndReadBackWhenTheServerDoesNotKnowIt() = runBlocking {
        // The client cannot reach its server, yet the read below succeeds, so storing does not
        // wait on the server.
        val repository = repository(unreachable)
        val record = record()

        repository.addTrip(record, online = true)
        val read = repository.getTripWithDetails(record.trip.id.toString())

        val details = (read as Result2.Success).data
        // The record went in as ACTIVE and comes back as HISTORY, so storing changes the state.
        assertEquals(TripState.HISTORY, details.trip.state)
        // In the order of their times, each point carries the running total of the distances up to it: 0 m, then 240 m.
        assertEquals(record.tripPoints.sortedBy { it.date }.onEach { it.totalDistance = it.distance }, details.tripPoints)
        // Only the later point carries a photo, so exactly one non-empty photo list must come back
        // and equal it.
        assertEquals(listOf(record.tripPoints[0].photos), details.tripPoints.map { it.photos }.filter { it.isNotEmpty() })
        assertEquals(record.quickTrips, details.quickTrips)
        assertEquals(record.waypoints.map { it.description }, details.waypoints.map { it.description })
        // Only the presence of geoData is checked after the round trip, not its contents.
        assertNotNull(details.trip.geoData)
    }

    @Test
    fun aTripSentToTheServerIsStoredAndReadBackFromIt() = runBlocking {
        // Port 0 lets the stub take a free port; use closes it when the block ends, even if an
        // assertion fails.
        SyncServer(0).use { server ->
            val api = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
            val remote = ApiTripsDataSource(api.create(ApiTrips::class.java), signedIn, preferences, context)
            val repository = repository(remote).afterStartUpSync()
            val record = record()

            // The trip is stored with online = false, yet the check below finds it on the server.
            repository.addTrip(record, online = false)
            val read = repository.getTripWithDetails(record.trip.id.toString()) as Result2.Success

            // Asks the stub directly through the same client, bypassing the repository, so a pass
            // means the upload reached it; only the names are compared.
            assertEquals(listOf(record.trip.name), ((remote.getAllTrips() as SuccessResult).data as List<*>).map { (it as PhotoRecord).trip.name })
            // The point dates come back sorted in ascending order, whatever order they were stored
            // in.
            assertEquals(record.tripPoints.map { it.date }.sorted(), read.data.tripPoints.map { it.date })
            assertEquals(record.quickTrips, read.data.quickTrips)
        }
    }

    @Test
    fun aRemovedTripIsGoneEvenWhenTheServerFails() = runBlocking {
        val repository = repository(unreachable)
        val record = record()
        repository.addTrip(record, online = true)
        val stored = (repository.getTripWithDetails(record.trip.id.toString()) as Result2.Success).data

        // Removal goes through the unreachable client; the checks below show the local rows are
        // gone anyway.
        repository.removeTrip(stored)

        // A missing trip reads as Result2.Error carrying NotFound, not as a success with empty
        // data.
        assertEquals(Result2.Error(CommonFailure.NotFound.instance), repository.getTripWithDetails(record.trip.id.toString()))
        val id = record.trip.id.toString()
        // Each child table is queried through its own DAO by the trip id, so any row left under
        // the removed trip fails the test.
        assertEquals(emptyList<Any>(), database.tripPointDao.observeTripPoint(id).first())
        assertEquals(emptyList<Any>(), database.photoDao.getPhotos(id))
        assertEquals(emptyList<Any>(), database.quickTripDao.quickTrips(id).first())
        assertEquals(emptyList<Any>(), database.waypointDao.getWaypoints(id).first())
    }
}
