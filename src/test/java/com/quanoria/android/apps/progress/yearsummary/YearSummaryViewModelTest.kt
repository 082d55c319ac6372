package com.quanoria.android.apps.progress.yearsummary

import com.quanoria.android.apps.datatrip.OfflineTripsTest
import android.app.Application
import app.state.Loaded
import app.summary2.YearMonthSummary
import app.trip.PhotoRecord
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YearSummaryViewModelTest : OfflineTripsTest() {

    private fun trip(yearsAgo: Int, month: Int, hours: Double) = runBlocking {
        val record = PhotoRecord.create(false, ActivityType.SKIING, 0)
        record.trip.date = Calendar.getInstance().apply { add(Calendar.YEAR, -yearsAgo); set(Calendar.MONTH, month); set(Calendar.DAY_OF_MONTH, 10) }.time
        record.trip.timeElapsed = (hours * 3_600_000).toLong()
        trips.addTripWithDataLocally(record)
    }

    @Test
    fun eachMonthOfThisYearShowsItsTimeAgainstTheLongestMonth() {
        trip(0, Calendar.JANUARY, 1.0)
        trip(0, Calendar.JANUARY, 0.5)
        trip(0, Calendar.MARCH, 2.0)
        trip(1, Calendar.FEBRUARY, 5.0)

        val year = (firstOnMainLooper(YearSummaryViewModel(trips, ValueFormatter(context)).uiState) { it is Loaded } as Loaded).data

        assertEquals(Calendar.getInstance().get(Calendar.YEAR).toString(), year.title)
        val months = year.data.map { it as YearMonthSummary }
        assertEquals(12, months.size)
        assertEquals(ValueFormatter.formatDuration(5_400_000), months[0].time)
        assertEquals(0.75f, months[0].percent)
        assertEquals(1f, months[2].percent)
        // Last year's February is left out: the month shows no time.
        assertEquals("-", months[1].time)
        assertEquals(0f, months[1].percent)
    }
}
