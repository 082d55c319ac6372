package com.quanoria.android.apps.progress.monthsummary

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.state4.ContentState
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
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
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MonthSummaryViewModelTest {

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

    private suspend fun trip(user: Long, day: LocalDateTime, type: ActivityType, metres: Float) {
        val record = PhotoRecord.create(false, type, user)
        record.trip.date = Date.from(day.atZone(ZoneId.systemDefault()).toInstant())
        record.trip.totalDistance = metres
        record.trip.timeElapsed = 3_600_000L
        trips.addTripWithDataLocally(record)
    }

    @Test
    fun aMonthSumsTheUsersTripsOfThatMonth() = runBlocking {
        preferences.setUserId(7)
        trip(7, LocalDateTime.of(2026, 1, 10, 10, 0), ActivityType.SKIING, 10_000f)
        trip(7, LocalDateTime.of(2026, 1, 10, 15, 0), ActivityType.SNOWBOARDING, 5_000f)
        trip(7, LocalDateTime.of(2026, 1, 20, 12, 0), ActivityType.SKIING, 12_000f)
        trip(7, LocalDateTime.of(2026, 2, 3, 12, 0), ActivityType.SKIING, 8_000f)
        trip(8, LocalDateTime.of(2026, 1, 12, 12, 0), ActivityType.RUNNING, 9_000f)

        val model = MonthSummaryViewModel(trips, preferences, ValueFormatter(context), context)
        model.selectedYearMonth.value = YearMonth.of(2026, 1)
        // The view model's scope runs on the main looper.
        var state: Any? = null
        GlobalScope.launch(Dispatchers.Unconfined) { state = model.uiState.first { it is ContentState } }
        val end = System.currentTimeMillis() + 10_000
        while (state == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val summary = (state as ContentState).data

        // Two days with trips; the other month and the other user are left out.
        assertEquals(2, summary.days)
        assertEquals(listOf(ActivityType.SKIING, ActivityType.SNOWBOARDING), summary.activityTypes.sortedBy { (it as ActivityType).ordinal })
        assertEquals("27", summary.data2.value.substringBefore('.').substringBefore(','))
    }
}
