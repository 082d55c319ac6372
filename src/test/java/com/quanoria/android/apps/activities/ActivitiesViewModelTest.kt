/*
 * Tests ActivitiesViewModel over OfflineTripsTest's trip repository, preferences and context, with
 * real billing, export, share and formatting helpers. Two trips of different types are stored, and
 * uiState is awaited until both are listed. ActivitiesRoute is then rendered in a
 * FragmentActivity. Filtering and deletion are then checked, each by waiting with
 * firstOnMainLooper for the content state that shows the change. The screen and the ad viewer are
 * closed after each test.
 */
package com.quanoria.android.apps.activities

import android.app.Application
import app.activitylist.model.ActivityListUI
import app.activitylist.model.FiltersUI
import app.datamapping.ContentState
import app.export.TrackExporter
import app.trip.PhotoRecord
import items.ActivityData
import com.quanoria.android.apps.datatrip.BillingRepositoryImpl
import com.quanoria.android.apps.datatrip.ExportManagerImpl
import com.quanoria.android.apps.datatrip.OfflineTripsTest
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import com.quanoria.android.apps.datatrip.loggedEvents
import com.quanoria.android.apps.datatrip.startAdViewer
import com.quanoria.android.apps.datatrip.stopAdViewer
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.uishare.ShareHandlerImpl
import filters.AllTimeSpan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.datatrip.closeScreen
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.datatrip.layOut
import com.quanoria.android.apps.datatrip.shownTexts
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tracking.TrackingSource
import tripdata.GeoUtilsImpl
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivitiesViewModelTest : OfflineTripsTest() {

    /**
     * The activity is only built here; setup() runs later in the test, once the model has data.
     */
    private val screen = Robolectric.buildActivity(FragmentActivity::class.java)

    @After
    fun stop() {
        closeScreen(screen)
        stopAdViewer()
    }

    /**
     * Casts a ContentState's activities to ActivityListUI names; callers first check that the
     * state is ContentState, and the result is a set, so list order is ignored.
     */
    private fun names(state: Any?) = ((state as ContentState).activities as List<ActivityListUI>).map { it.name }.toSet()

    @Test
    fun theListShowsTheTripsOfTheFilteredTypesAndLosesADeletedOne() {
        startAdViewer()
        val formatter = ValueFormatter(context)
        val ski = PhotoRecord.create(false, ActivityType.SKIING, 0).apply { trip.name = "Piste" }
        val run = PhotoRecord.create(false, ActivityType.RUNNING, 0).apply { trip.name = "Lake" }
        runBlocking { trips.addTrip(ski, online = true); trips.addTrip(run, online = true) }
        val model = ActivitiesViewModel(trips, BillingRepositoryImpl(), ExportManagerImpl(GeoUtilsImpl()), TrackExporter(context),
            ShareHandlerImpl(formatter, preferences, context, Dispatchers.Unconfined, TrackingSource()), preferences, formatter, context)

        // Earlier states may be loading or hold one trip, so the wait requires a content state
        // with both names.
        val all = firstOnMainLooper(model.uiState) { it is ContentState && names(it).size == 2 }
        assertEquals(setOf("Piste", "Lake"), names(all))
        val item = ((all as ContentState).activities as List<ActivityListUI>).first { it.name == "Piste" }
        assertEquals(formatter.formatDateTime(ski.trip.date.time), item.date)
        // Each listed trip carries three figures, whose labels the screen must show.
        assertEquals(3, item.data.size)

        // The screen lists each trip with its name, date and figures, which stay locked without premium.
        val activity = screen.setup().get()
        activity.setContent { ActivitiesRoute({}, {}, Modifier, model) }
        val texts = listOf("Piste", "Lake", item.date, "Unlock this feature") + (item.data as List<ActivityData>).map { it.label }
        // layOut runs inside the wait so the recomposed content is measured before its texts are
        // read.
        idleMainLooperUntil { layOut(activity); shownTexts(activity).containsAll(texts) }
        assertTrue(shownTexts(activity).toString(), shownTexts(activity).containsAll(texts))
        // Showing the screen logs its screen event.
        assertTrue(loggedEvents.contains("TrackerAndroid_Screen_Activities"))

        model.onSetFilters(FiltersUI(listOf(ActivityType.RUNNING), AllTimeSpan.INSTANCE))
        // With only RUNNING selected, the skiing trip drops out of the list.
        assertEquals(setOf("Lake"), names(firstOnMainLooper(model.uiState) { it is ContentState && names(it) == setOf("Lake") }))

        model.onSetFilters(FiltersUI(listOf(ActivityType.SKIING, ActivityType.RUNNING), AllTimeSpan.INSTANCE))
        // The filter is widened again before the delete, so the ski trip is listed again and its
        // later absence is due to delete alone.
        firstOnMainLooper(model.uiState) { it is ContentState && names(it).size == 2 }
        model.delete(item)
        // Deleting the item removes its trip, and the next content state lists only the other one.
        assertEquals(setOf("Lake"), names(firstOnMainLooper(model.uiState) { it is ContentState && names(it) == setOf("Lake") }))
    }
}
