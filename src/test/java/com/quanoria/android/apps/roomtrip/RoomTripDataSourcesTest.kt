/*
 * Checks RoomTripsDataSource against an in-memory Room database. Each test stores trips through
 * addTrip, reads them back through getTripsWithFilters and getTripsInProgress, and compares the
 * lists it gets with the trips it stored.
 */
package com.quanoria.android.apps.roomtrip

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.trip.Trip
import com.quanoria.android.apps.room.AppDatabase
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomTripDataSourcesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Built anew for each test instance and closed in close, so no rows carry over from one test
     * to the next.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val trips = RoomTripsDataSource(database.tripDao, context)

    @After
    fun close() = database.close()

    /**
     * Day counts are days since the epoch: day 20_000 starts at 1_728_000_000_000 ms and ends
     * 60_000 ms later. The random UUID keeps trips built alike apart.
     */
    private fun trip(type: ActivityType, day: Long) = Trip(
        UUID.randomUUID(), 7, "Day $day", false, Date(day * 86_400_000), Date(day * 86_400_000 + 60_000), type,
        3_600_000, 600_000, 12_500f, 0f, 830f, 3.5f, 21.4f, 285f, 1_210f, 2_340f, TripState.HISTORY, "/previews/$day.jpg", true, null,
    )

    @Test
    fun filtersKeepTheCompletedTripsOfTheTypesAndDays() = runBlocking {
        val early = trip(ActivityType.SKIING, 20_000)
        val late = trip(ActivityType.SKIING, 20_010)
        val hike = trip(ActivityType.HIKING, 20_010)
        // Same type and day as late, so only its ACTIVE state keeps it out of the filtered results
        // and puts it in the in-progress list.
        val running = trip(ActivityType.SKIING, 20_010).apply { state = TripState.ACTIVE }
        listOf(early, late, hike, running).forEach { trips.addTrip(it) }
        // Day 20_005 in ms falls between early (day 20_000) and the trips of day 20_010, so this
        // start leaves out early alone.
        val from = 20_005 * 86_400_000L

        assertEquals(listOf(late), trips.getTripsWithFilters(7, listOf(ActivityType.SKIING), from, null))
        // Read as a set, because late and hike share a day and their order is not checked.
        assertEquals(setOf(late, hike), trips.getTripsWithFilters(7, null, from, null).toSet())
        // Without a start, early comes back too, after the more recent late.
        assertEquals(listOf(late, early), trips.getTripsWithFilters(7, listOf(ActivityType.SKIING), null, null))
        // No trip was stored with 8, so the result is empty.
        assertEquals(emptyList<Trip>(), trips.getTripsWithFilters(8, null, null, null))
        assertEquals(listOf(running), trips.getTripsInProgress(7))
    }
}
