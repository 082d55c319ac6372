package com.quanoria.android.apps.progress.monthcalendar

import com.quanoria.android.apps.datatrip.OfflineTripsTest
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import android.app.Application
import app.state2.ContentState
import app.trip.PhotoRecord
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MonthCalendarViewModelTest : OfflineTripsTest() {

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
        val state = firstOnMainLooper(model.uiState) { it is ContentState }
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
