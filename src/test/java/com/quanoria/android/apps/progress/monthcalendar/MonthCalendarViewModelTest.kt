package com.quanoria.android.apps.progress.monthcalendar

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.state2.ContentState
import app.trip.PhotoRecord
import com.quanoria.android.apps.datatrip.tripsRepository
import com.quanoria.android.apps.room.AppDatabase
import com.quanoria.android.apps.tracker.coredatastore.settingsStore
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.sync.SyncServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MonthCalendarViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val preferences = settingsStore(context)

    private val trips = SyncServer(0).let { server ->
        server.close()
        val api = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
        tripsRepository(context, database, preferences, api)
    }

    @After
    fun close() = database.close()

    private suspend fun trip(user: Long, day: LocalDateTime, type: ActivityType) {
        val record = PhotoRecord.create(false, type, user)
        record.trip.date = Date.from(day.atZone(ZoneId.systemDefault()).toInstant())
        trips.addTripWithDataLocally(record)
    }

    @Test
    fun eachDayOfEachMonthShowsItsTripsActivityTypes() = runBlocking {
        preferences.setUserId(7)
        trip(7, LocalDateTime.of(2026, 1, 10, 10, 0), ActivityType.SKIING)
        trip(7, LocalDateTime.of(2026, 1, 10, 15, 0), ActivityType.SNOWBOARDING)
        trip(7, LocalDateTime.of(2026, 1, 31, 23, 0), ActivityType.SKIING)
        trip(7, LocalDateTime.of(2025, 12, 3, 12, 0), ActivityType.RUNNING)
        trip(8, LocalDateTime.of(2026, 1, 12, 12, 0), ActivityType.RUNNING)

        val model = MonthCalendarViewModel(trips)
        model.setSelectedYearMonth(YearMonth.of(2026, 1))
        // The view model's scope runs on the main looper.
        var state: Any? = null
        GlobalScope.launch(Dispatchers.Unconfined) { state = model.uiState.first { it is ContentState } }
        val end = System.currentTimeMillis() + 10_000
        while (state == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val calendar = (state as ContentState).data

        assertEquals(YearMonth.of(2026, 1), calendar.selectedYearMonth)
        // The other user's trip is left out; a day lists its trips newest first.
        assertEquals(
            mapOf(
                YearMonth.of(2026, 1) to mapOf(10 to listOf(ActivityType.SNOWBOARDING, ActivityType.SKIING), 31 to listOf(ActivityType.SKIING)),
                YearMonth.of(2025, 12) to mapOf(3 to listOf(ActivityType.RUNNING)),
            ),
            calendar.yearMonth,
        )
    }
}
