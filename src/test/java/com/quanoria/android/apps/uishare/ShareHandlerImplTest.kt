/*
 * Checks ShareHandlerImpl.sos. With a rescue number and description stored, it starts an SMS
 * intent and returns null; the body lists the coordinates in degrees, then the UTM zone with
 * easting and northing, then the description. When no activity can take the intent, it returns a
 * message string instead. The handler runs on Dispatchers.Unconfined over the settings store, and
 * Robolectric's shadow records each started activity.
 */
package com.quanoria.android.apps.uishare

import android.app.Application
import android.content.Intent
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coredatastore.settingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking.TrackingSource
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareHandlerImplTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = settingsStore(context)
    /**
     * Unconfined runs the handler's coroutines in the calling thread up to their first suspension,
     * so the started intent can be checked right after sos returns.
     */
    private val handler = ShareHandlerImpl(ValueFormatter(context), preferences, context, Dispatchers.Unconfined, TrackingSource())

    private fun place(latitude: Double, longitude: Double) =
        Location("gps").apply { this.latitude = latitude; this.longitude = longitude }

    /** The SMS's UTM lines: zone and band, then easting, then northing. */
    private fun utm(body: String) = Regex("(\\d+[A-Z]) ([\\d.]+)").findAll(body).map { it.groupValues[1] to it.groupValues[2].toDouble() }.toList()

    @Test
    fun theRescueSmsGivesThePlaceInDegreesAndUtm() = runBlocking {
        // The values are written straight into the DataStore, so the handler reads the number and
        // description as stored.
        preferences.dataStore.updateData { it.toBuilder().setSmsRescueNumber("+41790000000").setSmsRescueDescription("Red run 7").build() }

        // A null result means the SMS intent was started; the recorded intent is taken next.
        assertNull(handler.sos(place(46.0, 7.0)))
        val sms = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:+41790000000", sms.data.toString())
        val body = sms.getStringExtra("sms_body")!!
        assertTrue(body.startsWith(context.getString(R.string.my_coordinates) + ":\n46.0\n7.0\n"))
        assertTrue(body.endsWith("\nRed run 7"))
        // 46°N 7°E falls in zone floor((7 + 180) / 6) + 1 = 32 and band T (40°N to 48°N); easting
        // and northing are allowed 1 m of error.
        val (easting, northing) = utm(body)
        assertEquals("32T", easting.first)
        assertEquals(345136.4, easting.second, 1.0)
        assertEquals(5095992.2, northing.second, 1.0)

        // South of the equator the northing counts from 10,000 km.
        handler.sos(place(-33.9, 18.4))
        val south = utm(shadowOf(context).nextStartedActivity.getStringExtra("sms_body")!!)
        // At -33.9, 18.4 the zone is floor(198.4 / 6) + 1 = 34 and the band is H (40°S to 32°S);
        // the northing of about 6.25 million is 10,000 km less the distance south.
        assertEquals("34H", south[0].first)
        assertEquals(259583.2, south[0].second, 1.0)
        assertEquals(6245888.0, south[1].second, 1.0)

        // Without a message app the screen gets a message to show.
        shadowOf(context).checkActivities(true)
        assertEquals(context.getString(R.string.no_application_to_send_message), handler.sos(place(46.0, 7.0)))
    }
}
