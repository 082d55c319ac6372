/*
 * Checks that MonthCalendarView and its MonthCalendarViewModel group the current user's locally
 * stored trips by month and day. Five trips are saved through OfflineTripsTest's trips for users 7
 * and 8, in December 2025 and January 2026, with 7 as the current user. The view is composed for
 * January 2026, and the test waits until the month callback has fired and day 31 is shown. It then
 * checks the state's month and per-day activity types, which cover December as well as January,
 * and the texts the view shows.
 */
package com.quanoria.android.apps.progress.monthcalendar

import com.quanoria.android.apps.datatrip.OfflineTripsTest
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.datatrip.shownTexts
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import org.robolectric.Robolectric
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
import org.junit.After
import org.junit.Test
import com.quanoria.android.apps.datatrip.closeScreen
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MonthCalendarViewModelTest : OfflineTripsTest() {

    /**
     * Built but not set up here; setup runs inside the test, after the trips are stored.
     */
    private val screen = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() = closeScreen(screen)

    /**
     * The date is set from a local date-time in the system zone, so the day of month in the local
     * calendar matches the one given here.
     */
    private suspend fun trip(user: Long, day: LocalDateTime, type: ActivityType) {
        val record = PhotoRecord.create(false, type, user)
        record.trip.date = Date.from(day.atZone(ZoneId.systemDefault()).toInstant())
        trips.addTripWithDataLocally(record)
    }

    @Test
    fun theCalendarShowsEachDaysTripsFromTheChosenMonth() = runBlocking {
        // User 7 is current before any trip is stored; user 8's trip on 12 January is expected to
        // be left out.
        preferences.setUserId(7)
        trip(7, LocalDateTime.of(2026, 1, 10, 10, 0), ActivityType.SKIING)
        trip(7, LocalDateTime.of(2026, 1, 10, 15, 0), ActivityType.SNOWBOARDING)
        // 23:00 on the last day tests the month's edge; converted in the system zone, it still
        // falls on the 31st.
        trip(7, LocalDateTime.of(2026, 1, 31, 23, 0), ActivityType.SKIING)
        trip(7, LocalDateTime.of(2025, 12, 3, 12, 0), ActivityType.RUNNING)
        trip(8, LocalDateTime.of(2026, 1, 12, 12, 0), ActivityType.RUNNING)

        // The view picks the month for its view model, as the progress screen hands it.
        val model = MonthCalendarViewModel(trips)
        val shownMonths = mutableListOf<YearMonth>()
        val activity = screen.setup().get()
        activity.setContent {
            // The callback records every month the view reports, so the test can check it fired
            // just once, for January.
            MonthCalendarViewKt.MonthCalendarView(YearMonth.of(2026, 1), { month: YearMonth -> shownMonths += month }, Modifier, model, currentComposer, 0, 0)
        }
        // Waits for both the callback and the last day of January on screen, since the state alone
        // does not show the view has drawn.
        idleMainLooperUntil { shownMonths.isNotEmpty() && "31" in shownTexts(activity) }
        val calendar = (model.uiState.value as ContentState).data

        // The month passed to the view becomes the state's selected month.
        assertEquals(YearMonth.of(2026, 1), calendar.selectedYearMonth)
        // The other user's trip is left out; a day lists its trips newest first.
        assertEquals(
            mapOf(
                YearMonth.of(2026, 1) to mapOf(10 to listOf(ActivityType.SNOWBOARDING, ActivityType.SKIING), 31 to listOf(ActivityType.SKIING)),
                YearMonth.of(2025, 12) to mapOf(3 to listOf(ActivityType.RUNNING)),
            ),
            calendar.yearMonth,
        )
        // Texts come in screen order, weekday headers first.
        val shown = shownTexts(activity)
        // The week starts on the locale's first day (Sunday here), each day once.
        assertEquals(listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"), shown.take(7))
        // A day of the month shows its newest trip's type; December's days around January show none.
        assertEquals(listOf("10", "snowboarding"), shown.subList(shown.indexOf("10"), shown.indexOf("10") + 2))
        // lastIndexOf takes the last "31" shown, so an earlier "31" from another month's day
        // cannot match.
        assertEquals(listOf("31", "skiing"), shown.subList(shown.lastIndexOf("31"), shown.lastIndexOf("31") + 2))
        assertEquals(listOf(YearMonth.of(2026, 1)), shownMonths)
    }
}
