/*
 * Tests ApiTripsDataSource against a local SyncServer stub, through a real Retrofit client that
 * decodes JSON with Gson. source writes an access token into the settings store and then builds
 * the data source, whose Authenticator reads that store. record builds one PhotoRecord with two
 * trip points (the second holds a photo file saved in filesDir), one ObtaNo entry and one waypoint
 * named Hut. The first test uploads the record with addTrip, then reads it back from the list and
 * by id, down to the photo's bytes. The second checks the error results for an unknown id, a
 * second delete and a signed-out call.
 */
package com.quanoria.android.apps.networktrip

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.trip.ObtaNo
import app.trip.Photo2
import app.trip.PhotoRecord
import app.trip.Trip
import app.trip.TripPoint
import com.alnebex.networkuniprosoft.Authenticator
import com.quanoria.android.apps.tracker.coredatastore.settingsStore
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import java.io.File
import java.net.URL
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.ErrorResult
import result.SuccessResult
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import room.RoomWaypoint
import stubs.sync.SyncServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiTripsDataSourceTest {

    /**
     * The server is made per test instance and closed in stop after each test.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = SyncServer(0)

    private val preferences = settingsStore(context)

    /**
     * Suspends because DataStore.updateData suspends. All sources share preferences, so a later
     * call, such as the signed-out one in the error test, rewrites the token that an earlier
     * source's Authenticator would read.
     */
    private suspend fun source(signedIn: Boolean): ApiTripsDataSource {
        preferences.dataStore.updateData { it.toBuilder().setAccessToken(if (signedIn) "token" else "").build() }
        return ApiTripsDataSource(
            Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build().create(ApiTrips::class.java),
            Authenticator(preferences),
            preferences,
            context,
        )
    }

    @After
    fun stop() = server.close()

    /**
     * A random UUID per call keeps this trip's id apart from any other trip on the server.
     */
    private fun record(): PhotoRecord {
        val id = UUID.randomUUID()
        // The three bytes 1, 2, 3 are what the first test expects back from the photo URL the
        // server returns.
        val photo = File(context.filesDir, "photo-1.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The two points share the trip's UUID; the second is dated 60 000 ms after the first, and
        // only that one carries a photo.
        val points = listOf(
            TripPoint(0, id, null, Date(1_700_000_000_000), 0, 46.5, 11.3, 2_300f, 0f, 0f, emptyList<Any>()),
            TripPoint(1, id, 1L, Date(1_700_000_060_000), 60_000, 46.501, 11.302, 2_280f, 8.5f, 240f,
                listOf(Photo2(0, "photo-1", id.toString(), 1L, photo.path, null, false))),
        )
        // The trip uses the same UUID as its points and runs from 1_700_000_000_000 to 360 000 ms
        // later.
        val trip = Trip(
            id, 0, "Morning runs", false, Date(1_700_000_000_000), Date(1_700_000_360_000), ActivityType.SKIING,
            120_000, 0, 240f, 0f, 12f, 2f, 8.5f, 0f, 2_280f, 2_300f, TripState.HISTORY, null, false, null,
        )
        // The waypoint's trip id is the UUID as a string, which ties it to the same trip.
        return PhotoRecord(
            trip, points, listOf(ObtaNo(1, id, 60_000, 240f, 8.5f, 4f, false)),
            listOf(RoomWaypoint(null, 1, id.toString(), "Hut", 1, 1_700_000_060_000, 46.501, 11.302, 2_280f)), emptyList(),
        )
    }

    @Test
    fun anUploadedTripIsListedAndReadBackWithItsPhoto() = runBlocking {
        val source = source(signedIn = true)
        val record = record()

        // addTrip's result is not checked; the reads below show the upload went through.
        source.addTrip(record)

        // getAllTrips must return a SuccessResult holding a list; only the trip names are
        // compared, so the list must hold exactly this one trip.
        val listed = (source.getAllTrips() as SuccessResult).data as List<*>
        assertEquals(listOf(record.trip.name), listed.map { (it as PhotoRecord).trip.name })
        val details = (source.getTripDetails(record.trip.id.toString()) as SuccessResult).data as PhotoRecord
        // copyOf picks out the fields the server keeps, so other Trip fields may differ after the
        // round trip.
        assertEquals(record.trip.copyOf(), details.trip.copyOf())
        // Points are compared only by date, which also checks their order.
        assertEquals(record.tripPoints.map { it.date }, details.tripPoints.map { it.date })
        assertEquals(record.quickTrips, details.quickTrips)
        assertEquals(listOf("Hut"), details.waypoints.map { it.description })
        // The photo is fetched through the returned URL, so the stub server must still be running;
        // it closes only in stop.
        val photoUrl = details.tripPoints[1].photos.single().photoUrl
        assertArrayEquals(byteArrayOf(1, 2, 3), URL(photoUrl).readBytes())
    }

    @Test
    fun errorAnswersAndMissingSignInReachTheCaller() = runBlocking {
        val source = source(signedIn = true)
        val record = record()
        source.addTrip(record)

        // An id never uploaded yields NotFound; assertEquals compares the whole ErrorResult, so it
        // relies on ErrorResult's equals and on the shared NotFound instance.
        assertEquals(ErrorResult(CommonFailure.NotFound.instance), source.getTripDetails(UUID.randomUUID().toString()))
        // The first delete's result is not checked; deleting the same trip a second time is
        // expected to return NotFound.
        source.deleteTrip(record.trip)
        assertEquals(ErrorResult(CommonFailure.NotFound.instance), source.deleteTrip(record.trip))
        // A fresh source built with the signed-out token must answer NotLoggedIn.
        assertEquals(ErrorResult(CommonFailure.NotLoggedIn.instance), source(signedIn = false).getAllTrips())
    }

    /** The fields the server keeps, as a list to compare. */
    private fun Trip.copyOf() = listOf(id, name, activityType, timeElapsed, totalDistance, maxSpeed, lowestElevation, highestElevation, modifyTime)
}
