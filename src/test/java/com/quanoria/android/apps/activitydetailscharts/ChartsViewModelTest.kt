/*
 * Checks that ChartsViewModel builds its four chart series from a stored trip and from the chart
 * time mode saved in preferences, and that the charts screen shows them. The test stores a
 * two-point skiing trip, writes ACTIVITY_TIME into the preferences data store, and builds the
 * model from the trip id held in a SavedStateHandle. It reads the first ContentState and checks
 * the speed/time mode, the elapsed times and the speeds. The same model then drives the charts
 * route inside a Robolectric FragmentActivity until all four chart titles appear. The @After hook
 * closes that activity and stops the ad viewer that the screen part started.
 */
package com.quanoria.android.apps.activitydetailscharts

import com.quanoria.android.apps.datatrip.OfflineTripsTest
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.chart.model.ChartEntryByDistance
import app.chart.model.ChartEntryByElapsedTime
import app.trip.PhotoRecord
import app.trip.TripPoint
import com.quanoria.android.apps.datatrip.accountRepository
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import androidx.fragment.app.FragmentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.datatrip.shownTexts
import com.quanoria.android.apps.datatrip.startAdViewer
import com.quanoria.android.apps.datatrip.stopAdViewer
import org.junit.After
import com.quanoria.android.apps.skipal.R
import org.junit.Test
import com.quanoria.android.apps.datatrip.closeScreen
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.state.ContentState
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChartsViewModelTest : OfflineTripsTest() {

    /**
     * The controller is created with each test instance but is only set up inside the test;
     * forgetAds closes it even if the test fails first.
     */
    private val screen = Robolectric.buildActivity(FragmentActivity::class.java)

    @After
    fun forgetAds() {
        closeScreen(screen)
        stopAdViewer()
    }

    @Test
    fun theFourChartsFollowTheStoredTimeModeAndShowOnTheScreen() {
        val record = PhotoRecord.create(false, ActivityType.SKIING, 0)
        val id = record.trip.id
        record.tripPoints = listOf(
            TripPoint(0, id, null, Date(0), 0, 46.5, 11.3, 2_300f, 0f, 0f, emptyList<Any>()),
            TripPoint(1, id, null, Date(60_000), 60_000, 46.501, 11.302, 2_280f, 8.5f, 240f, emptyList<Any>()),
        )
        runBlocking {
            trips.addTrip(record, online = true)
            // The preference is written before the model is built, so the first ContentState taken
            // below can already carry ACTIVITY_TIME.
            preferences.dataStore.updateData { it.toBuilder().setChartTimeMode(ChartTimeMode.ACTIVITY_TIME.ordinal).build() }
        }
        val model = ChartsViewModel(
            context, SavedStateHandle(mapOf("tripId" to id.toString())), trips, preferences,
            accountRepository(context, preferences, trips, api), ValueFormatter(context),
        )

        // Only a ContentState satisfies the predicate, so any state that comes before the content
        // is passed over.
        val charts = (firstOnMainLooper(model.uiState) { it is ContentState } as ContentState).data

        assertEquals(ChartTimeMode.ACTIVITY_TIME, charts.speedTime.chartTimeMode)
        // There is one entry per stored point, and each entry takes the point's elapsed time: 0 ms
        // for the first point and 60_000 ms for the second.
        assertEquals(listOf(0L, 60_000L), charts.elevationTime.entries.map { (it as ChartEntryByElapsedTime).elapsedTime })
        // Speed over distance takes each point's speed in order, here 0f and then 8.5f.
        assertEquals(listOf(0f, 8.5f), charts.speedDistance.entries.map { (it as ChartEntryByDistance).value })

        // The screen shows the four charts under their titles, above the ad banner.
        startAdViewer()
        val activity = screen.setup().get()
        // The route gets a no-op callback and is handed this model directly, so the screen renders
        // the same state checked above.
        activity.setContent { ChartsScreenKt.ChartsRoute({}, Modifier, model, currentComposer, 0, 0) }
        val titles = listOf(R.string.chart_data_elevation_distance, R.string.chart_data_elevation_time,
            R.string.chart_data_speed_distance, R.string.chart_data_speed_time).map(context::getString)
        // Composition happens while the main looper runs, so the test loops until the titles
        // appear; the assert after it makes a timeout fail as a check.
        idleMainLooperUntil { shownTexts(activity).containsAll(titles) }
        assertTrue(shownTexts(activity).containsAll(titles))
    }
}
