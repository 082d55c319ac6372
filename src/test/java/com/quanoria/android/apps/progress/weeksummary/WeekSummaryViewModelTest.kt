/*
 * Checks that WeekSummaryViewModel sums the current week's trips per weekday and that tapping an
 * activity type filters it out. Trips are placed by hours from the start of the week computed from
 * today's date, so they fall in the running week; one trip lies a day before that start. The test
 * first reads the view model's Loaded state for the per-day totals, then composes WeekSummaryView
 * in a FragmentActivity with the ad viewer started, taps skiing, and waits for a state without it.
 */
package com.quanoria.android.apps.progress.weeksummary

import com.quanoria.android.apps.datatrip.OfflineTripsTest
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import android.app.Application
import app.chart.model.ChartEntryByWeeklyTime
import app.trip.PhotoRecord
import app.util.CommonUtils
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.After
import org.junit.Assert.assertTrue
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.datatrip.clickText
import com.quanoria.android.apps.datatrip.closeScreen
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.datatrip.layOut
import com.quanoria.android.apps.datatrip.shownTexts
import com.quanoria.android.apps.datatrip.startAdViewer
import com.quanoria.android.apps.datatrip.stopAdViewer
import com.quanoria.android.apps.skipal.R
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import state.Loaded
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeekSummaryViewModelTest : OfflineTripsTest() {

    /**
     * Computed once per test instance from the current date, so the test data always falls in the
     * week the view model treats as current.
     */
    private val weekStart = CommonUtils.startOfWeek(Date()).time

    /**
     * Negative hours place a trip before the week starts; every trip belongs to user 7.
     */
    private suspend fun trip(hoursFromWeekStart: Int, type: ActivityType, metres: Float) {
        val record = PhotoRecord.create(false, type, 7)
        record.trip.date = Date(weekStart + hoursFromWeekStart * 3_600_000L)
        record.trip.totalDistance = metres
        trips.addTripWithDataLocally(record)
    }

    /**
     * Returns the first Loaded state that passes accept, read through firstOnMainLooper so that
     * main-looper work runs while it waits.
     */
    private fun WeekSummaryViewModel.nextLoaded(accept: (Loaded) -> Boolean) =
        firstOnMainLooper(uiState) { it is Loaded && accept(it) } as Loaded

    @Test
    fun theWeeksTripsAreSummedPerDayAndFilteredByActivityType() = runBlocking {
        preferences.setUserId(7)
        trip(1, ActivityType.SKIING, 10_000f)
        trip(2, ActivityType.SNOWBOARDING, 2_000f)
        trip(25, ActivityType.SKIING, 5_000f)
        // 24 hours before the week starts, in the week before, which must not be counted.
        trip(-24, ActivityType.SKIING, 7_000f)
        val model = WeekSummaryViewModel(trips, preferences, ValueFormatter(context))

        // Seven days from the week's first day; the trip of the week before is left out.
        val firstDay = Calendar.getInstance().apply { timeInMillis = weekStart }.get(Calendar.DAY_OF_WEEK)
        // Wraps after the week's last number: 7 % 7 + 1 = 1, and 2 gives 3.
        val secondDay = firstDay % 7 + 1
        val all = model.nextLoaded { true }.data
        val perDay = all.chartData.entries.map { it as ChartEntryByWeeklyTime }.associate { it.day to it.value }
        assertEquals((1..7).toSet(), perDay.keys)
        // Hours 1 and 2 both fall on the first day: 10 000 + 2 000 = 12 000.
        assertEquals(12_000f, perDay[firstDay])
        // Hour 25 falls on the second day, which holds the single 5 000 trip.
        assertEquals(5_000f, perDay[secondDay])
        // The other five days sum to zero, so the trip from the week before is not counted
        // anywhere.
        assertEquals(0f, perDay.filterKeys { it != firstDay && it != secondDay }.values.sum())

        // The week's view names each activity type; tapping skiing leaves it out.
        startAdViewer()
        val activity = screen.setup().get()
        activity.setContent { WeekSummaryViewKt.WeekSummaryView(Modifier, model, currentComposer, 0, 0) }
        val skiing = context.getString(R.string.activity_type_skiing)
        // layOut runs on every poll so the view is measured and its texts exist before they are
        // read.
        idleMainLooperUntil { layOut(activity); skiing in shownTexts(activity) }
        assertTrue(shownTexts(activity).containsAll(listOf(context.getString(R.string.this_week), skiing)))
        clickText(activity, skiing)
        // Waits for the state in which skiing is turned off, not just any later one.
        val snowboard = model.nextLoaded { it.data.activityTypes[ActivityType.SKIING] == false }.data
        // Only the 2 000 m snowboarding trip is left once skiing is filtered out.
        assertEquals(2_000f, (snowboard.chartData.entries.map { it as ChartEntryByWeeklyTime }).sumOf { it.value.toDouble() }.toFloat())
    }

    /**
     * Built, but not set up, when the test instance is made; the test calls setup itself.
     */
    private val screen = Robolectric.buildActivity(FragmentActivity::class.java)

    @After
    fun close() {
        // The screen closes before the ad viewer stops, the reverse of the order in which they
        // started.
        closeScreen(screen)
        stopAdViewer()
    }
}
