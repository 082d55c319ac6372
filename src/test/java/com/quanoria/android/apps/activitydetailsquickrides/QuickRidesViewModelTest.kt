/*
 * Checks that QuickRidesViewModel turns a trip's stored quick rides into formatted stats, and that
 * an id with no stored trip gives an Error. Each expected ObtaNoStats is built with the same
 * ValueFormatter and the same preference units that the model receives, so the test never
 * hard-codes formatted text. The screen part starts the ad viewer, renders the quick rides route
 * with a fresh model, and waits until the card's captions and values are shown. The @After hook
 * closes the activity and stops the ad viewer.
 */
package com.quanoria.android.apps.activitydetailsquickrides

import com.quanoria.android.apps.datatrip.OfflineTripsTest
import kotlinx.coroutines.flow.Flow
import com.quanoria.android.apps.datatrip.accountRepository
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.state3.Content
import app.state3.Error
import app.trip.ObtaNo
import app.trip.PhotoRecord
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import kotlinx.coroutines.runBlocking
import obtano.ObtaNoStats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.datatrip.shownTexts
import com.quanoria.android.apps.datatrip.layOut
import com.quanoria.android.apps.datatrip.closeScreen
import com.quanoria.android.apps.datatrip.startAdViewer
import com.quanoria.android.apps.datatrip.stopAdViewer
import com.quanoria.android.apps.skipal.R
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuickRidesViewModelTest : OfflineTripsTest() {

    /**
     * A single formatter is shared by the models and the expected values, so both format numbers
     * in the same way.
     */
    private val formatter = ValueFormatter(context)

    private fun model(tripId: String) = QuickRidesViewModel(
        context, SavedStateHandle(mapOf("tripId" to tripId)), trips, preferences,
        accountRepository(context, preferences, trips, api), formatter,
    )

    /**
     * uiState is read as a Flow<Any?> and no !! is used, so a missing match comes back as null and
     * fails at the cast or the is check.
     */
    private fun QuickRidesViewModel.next(accept: (Any?) -> Boolean): Any? = firstOnMainLooper(uiState as Flow<Any?>, accept)

    @Test
    fun eachQuickRideShowsItsSpeedsTimeAndDistance() {
        val record = PhotoRecord.create(false, ActivityType.SKIING, 0)
        // A single quick ride of 61_500 ms and 400f, with speeds 12f and 6f, as the expected stats
        // below use them.
        record.quickTrips = listOf(ObtaNo(1, record.trip.id, 61_500, 400f, 12f, 6f, false))
        runBlocking { trips.addTrip(record, online = true) }

        val content = model(record.trip.id.toString()).next { it is Content } as Content

        // Units come from the same preferences the model reads, so the expected text follows
        // whatever units they hold.
        val unit = runBlocking { preferences.speedUnit() }
        assertEquals(
            listOf(ObtaNoStats(formatter.speedParts(unit, 12f, null), formatter.speedParts(unit, 6f, null),
                formatter.formatPreciseDuration(61_500), formatter.distanceParts(runBlocking { preferences.distanceUnit() }, 400f))),
            content.data,
        )
        assertEquals(null, content.user)
        // A trip that is not stored is an error.
        assertTrue(model("missing").next { it is Error } is Error)

        // The screen shows the ride's card: each figure under its upper-case caption.
        startAdViewer()
        val activity = screen.setup().get()
        val screenModel = model(record.trip.id.toString())
        activity.setContent { QuickRidesScreenKt.QuickRidesRoute({}, Modifier, screenModel, currentComposer, 0, 0) }
        // single() fails if the content holds any number of rides other than one.
        val ride = content.data.single() as ObtaNoStats
        // Captions are upper-cased to match how the card shows them. Both parts of the max-speed
        // pair and the first distance part must appear as separate texts.
        val texts = listOf(context.getString(R.string.time).uppercase(), ride.time, context.getString(R.string.max_speed).uppercase(),
            ride.maxSpeed.first as String, ride.maxSpeed.second as String, ride.distance.first as String)
        idleMainLooperUntil { layOut(activity); shownTexts(activity).containsAll(texts) }
        assertTrue(shownTexts(activity).toString(), shownTexts(activity).containsAll(texts))
    }

    /**
     * This property is declared after the test but is still initialised when the instance is
     * built, before any test runs.
     */
    private val screen = Robolectric.buildActivity(FragmentActivity::class.java)

    @After
    fun close() {
        // The activity is closed before the ad viewer stops.
        closeScreen(screen)
        stopAdViewer()
    }
}
