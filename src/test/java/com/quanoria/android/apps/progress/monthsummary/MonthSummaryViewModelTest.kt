package com.quanoria.android.apps.progress.monthsummary

import com.quanoria.android.apps.datatrip.OfflineTripsTest
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import android.app.Application
import app.state4.ContentState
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
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MonthSummaryViewModelTest : OfflineTripsTest() {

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
        val state = firstOnMainLooper(model.uiState) { it is ContentState }
        val summary = (state as ContentState).data

        // Two days with trips; the other month and the other user are left out.
        assertEquals(2, summary.days)
        assertEquals(listOf(ActivityType.SKIING, ActivityType.SNOWBOARDING), summary.activityTypes.sortedBy { (it as ActivityType).ordinal })
        assertEquals("27", summary.data2.value.substringBefore('.').substringBefore(','))
    }
}
