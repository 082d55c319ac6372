/*
 * Checks that YearSummaryView and its YearSummaryViewModel show this year's skiing time per month,
 * each as a share of the longest month. Trips are dated the 10th of a given month, counted back
 * from today by whole years, and given a duration in hours. The test composes the view, waits for
 * a Loaded state and some text, then compares the state's twelve months with the screen and the
 * expected times and shares.
 */
package com.quanoria.android.apps.progress.yearsummary

import com.quanoria.android.apps.datatrip.OfflineTripsTest
import android.app.Application
import app.state.Loaded
import app.summary2.YearMonthSummary
import app.trip.PhotoRecord
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.datatrip.shownTexts
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import org.robolectric.Robolectric
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import com.quanoria.android.apps.datatrip.closeScreen
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YearSummaryViewModelTest : OfflineTripsTest() {

    private val screen = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() = closeScreen(screen)

    /**
     * Wraps the suspending insert in runBlocking, so the test can call it outside a coroutine. The
     * date keeps today's year minus yearsAgo, with the month and day set; 0.5 hours becomes 1 800
     * 000 ms.
     */
    private fun trip(yearsAgo: Int, month: Int, hours: Double) = runBlocking {
        val record = PhotoRecord.create(false, ActivityType.SKIING, 0)
        record.trip.date = Calendar.getInstance().apply { add(Calendar.YEAR, -yearsAgo); set(Calendar.MONTH, month); set(Calendar.DAY_OF_MONTH, 10) }.time
        record.trip.timeElapsed = (hours * 3_600_000).toLong()
        trips.addTripWithDataLocally(record)
    }

    @Test
    fun theYearViewShowsEachMonthsTimeAgainstTheLongestMonth() {
        trip(0, Calendar.JANUARY, 1.0)
        trip(0, Calendar.JANUARY, 0.5)
        trip(0, Calendar.MARCH, 2.0)
        trip(1, Calendar.FEBRUARY, 5.0)

        val model = YearSummaryViewModel(trips, ValueFormatter(context))
        val activity = screen.setup().get()
        activity.setContent { YearSummaryViewKt.YearSummaryView(Modifier, model, currentComposer, 0, 0) }
        // Waits for both the state and the first texts, so the assertions read a finished screen.
        idleMainLooperUntil { model.uiState.value is Loaded && shownTexts(activity).isNotEmpty() }
        val year = (model.uiState.value as Loaded).data

        assertEquals(Calendar.getInstance().get(Calendar.YEAR).toString(), year.title)
        val months = year.data.map { it as YearMonthSummary }
        // The view shows the title, then each month's name and time.
        assertEquals(listOf(year.title) + months.flatMap { listOf(it.month.uppercase(), it.time) }, shownTexts(activity))
        assertEquals(12, months.size)
        // January holds 1.0 + 0.5 = 1.5 hours, which is 5 400 000 ms.
        assertEquals(ValueFormatter.formatDuration(5_400_000), months[0].time)
        // 1.5 hours against March's 2.0, the longest month, gives 0.75.
        assertEquals(0.75f, months[0].percent)
        assertEquals(1f, months[2].percent)
        // Last year's February is left out: the month shows no time.
        assertEquals("-", months[1].time)
        assertEquals(0f, months[1].percent)
    }
}
