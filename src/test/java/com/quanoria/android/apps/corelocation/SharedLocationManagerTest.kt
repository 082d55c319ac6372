/*
 * Checks SharedLocationManager in two ways. parseAltitude reads the altitude field of an NMEA
 * sentence. locationFlow emits each fix from the shadow location manager, and after a $GPGGA
 * sentence it re-emits the location with that sentence's altitude, while lastLocation keeps the
 * newest fix.
 */
package com.quanoria.android.apps.corelocation

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playservices.ShadowLocationServices

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class SharedLocationManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun nmeaAltitudeIsReadOnlyFromGpggaSentences() {
        val manager = SharedLocationManager(context, Dispatchers.Unconfined)
        // The altitude is field 9 when counting the $GPGGA tag as field 0: after time, latitude,
        // N/S, longitude, E/W, fix quality, satellites and HDOP comes 545.4.
        assertEquals(545.4f, manager.parseAltitude("\$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47")!!, 0f)
        // The same sentence with the GN talker prefix gives null.
        assertNull(manager.parseAltitude("\$GNGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47"))
        // An empty altitude field gives null rather than zero.
        assertNull(manager.parseAltitude("\$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,,M,46.9,M,,*47"))
        // Without the leading $ and the checksum tail, the sentence is not read even though field
        // 9 holds 545.4.
        assertNull(manager.parseAltitude("GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M"))
    }

    @Test
    fun locationReachesTheFlowWithTheNmeaAltitude() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        val manager = SharedLocationManager(context, Dispatchers.Unconfined)
        val locations = mutableListOf<Location>()
        // The Unconfined collector appends each emission on the thread that delivers it.
        val collecting = GlobalScope.launch(Dispatchers.Unconfined) { manager.locationFlow.collect { locations.add(it) } }
        // Idles the main looper so that the manager's location updates are registered before a fix
        // is simulated.
        shadowOf(Looper.getMainLooper()).idle()

        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.13; longitude = 10.27; altitude = 1300.0; time = 1000L }
        locationManager.simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(47.13, locations.last().latitude, 0.0)
        assertEquals(1300.0, locations.last().altitude, 0.0)
        // lastLocation must hold the same fix object that was delivered.
        assertEquals(fix, manager.lastLocation)

        // A $GPGGA sentence re-emits the location with the NMEA altitude.
        locationManager.simulateNmeaMessage("\$GPGGA,123519,4707.800,N,01016.200,E,1,08,0.9,1312.5,M,46.9,M,,*47", 2000L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1312.5, locations.last().altitude, 0.0)
        // Cancels the collector so that it does not outlive the test.
        collecting.cancel()
    }
}
