/*
 * Checks that MonthSummaryView and its MonthSummaryViewModel sum the current user's trips for the
 * month the view is handed. Five one-hour trips are saved through OfflineTripsTest: three for user
 * 7 in January 2026, one for user 7 in February, and one for user 8 in January. The view is
 * composed for January 2026, and once "DAYS" is shown the test compares the screen's texts with
 * the state's title, day count, distance and activity types.
 */
package com.quanoria.android.apps.progress.monthsummary

import com.quanoria.android.apps.datatrip.OfflineTripsTest
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.datatrip.shownTexts
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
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
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.junit.After
import org.junit.Test
import com.quanoria.android.apps.datatrip.closeScreen
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MonthSummaryViewModelTest : OfflineTripsTest() {

    /**
     * Set up only inside the test, after the trips are stored.
     */
    private val screen = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() = closeScreen(screen)

    /**
     * Every trip lasts one hour (3 600 000 ms); only the date, type and distance vary.
     */
    private suspend fun trip(user: Long, day: LocalDateTime, type: ActivityType, metres: Float) {
        val record = PhotoRecord.create(false, type, user)
        record.trip.date = Date.from(day.atZone(ZoneId.systemDefault()).toInstant())
        record.trip.totalDistance = metres
        record.trip.timeElapsed = 3_600_000L
        trips.addTripWithDataLocally(record)
    }

    @Test
    fun theMonthViewShowsTheUsersTripsOfTheChosenMonth() = runBlocking {
        // User 7 is current, so user 8's January trip is expected to be left out.
        preferences.setUserId(7)
        trip(7, LocalDateTime.of(2026, 1, 10, 10, 0), ActivityType.SKIING, 10_000f)
        trip(7, LocalDateTime.of(2026, 1, 10, 15, 0), ActivityType.SNOWBOARDING, 5_000f)
        trip(7, LocalDateTime.of(2026, 1, 20, 12, 0), ActivityType.SKIING, 12_000f)
        trip(7, LocalDateTime.of(2026, 2, 3, 12, 0), ActivityType.SKIING, 8_000f)
        trip(8, LocalDateTime.of(2026, 1, 12, 12, 0), ActivityType.RUNNING, 9_000f)

        // The view picks the month for its view model, as the progress screen hands it.
        val model = MonthSummaryViewModel(trips, preferences, ValueFormatter(context), context)
        val activity = screen.setup().get()
        activity.setContent { MonthSummaryViewKt.MonthSummaryView(YearMonth.of(2026, 1), Modifier, model, currentComposer, 0, 0) }
        // "DAYS" appears only once the summary is drawn, so it marks that the state has reached
        // the screen.
        idleMainLooperUntil { "DAYS" in shownTexts(activity) }
        val shown = shownTexts(activity)
        val summary = (model.uiState.value as ContentState).data

        // Two days with trips; the other month and the other user are left out.
        assertEquals(listOf(summary.title, "2", "DAYS"), shown.filter { it == summary.title || it == "2" || it == "DAYS" })
        // 27 matches 10 000 + 5 000 + 12 000 = 27 000 m from January; cutting at either '.' or ','
        // keeps the check working under either decimal separator.
        assertEquals("27", summary.data2.value.substringBefore('.').substringBefore(','))
        // The label is shown upper-cased, and the value is joined to its unit with no space, or
        // shown alone when the unit is null.
        assertTrue(summary.data2.label.uppercase() in shown && summary.data2.value + summary.data2.unit.orEmpty() in shown)
        // Sorted so screen order does not matter; "running" belongs only to user 8 and must not
        // appear.
        assertEquals(listOf("skiing", "snowboarding"), shown.filter { it == "skiing" || it == "snowboarding" || it == "running" }.sorted())
    }
}
