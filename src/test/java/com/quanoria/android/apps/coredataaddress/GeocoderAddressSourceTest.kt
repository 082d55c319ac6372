/*
 * Checks GeocoderAddressSource's lookup and cache with Robolectric's shadow geocoder, whose result
 * list is replaced between calls. A found address is returned as an Address2. A request within
 * about a hundred metres of the cached one reuses it, and a farther one looks up again. An empty
 * result gives null without dropping the cache.
 */
package com.quanoria.android.apps.coredataaddress

import android.app.Application
import android.location.Address
import androidx.test.core.app.ApplicationProvider
import app.location.address.Address2
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeocoderAddressSourceTest {

    /**
     * Every field is fixed except the locality, so the locality shows which lookup produced a
     * result.
     */
    private fun address(locality: String) = Address(Locale.US).apply {
        this.locality = locality
        thoroughfare = "Main Street"
        countryName = "Austria"
        countryCode = "AT"
        postalCode = "6580"
    }

    @Test
    fun addressIsLookedUpAndKeptWithinAHundredMetres() = runBlocking {
        val source = GeocoderAddressSource(ApplicationProvider.getApplicationContext())
        val geocoder = shadowOf(source.geocoder)
        geocoder.setFromLocation(listOf(address("St. Anton")))

        val first = source.getAddress(47.1296, 10.2682) as Address2
        assertEquals("St. Anton", first.locality)
        assertEquals("Austria", first.country)
        assertEquals("6580", first.postalCode)

        // About 50 m away: the cached address is reused, whatever the geocoder would say now.
        geocoder.setFromLocation(listOf(address("Lech")))
        // 0.00055° of latitude is roughly 60 m, within the 100 m limit, so the result is still St.
        // Anton even though the geocoder now says Lech.
        assertEquals("St. Anton", (source.getAddress(47.12905, 10.2682) as Address2).locality)

        // About 1 km away: a new lookup.
        assertEquals("Lech", (source.getAddress(47.1386, 10.2682) as Address2).locality)

        // Nothing found far away: no address, and the last found one stays cached.
        geocoder.setFromLocation(emptyList())
        assertNull(source.getAddress(48.0, 11.0))
        // These are the same coordinates as the cached Lech lookup, so Lech comes back even though
        // the geocoder would now return nothing.
        assertEquals("Lech", (source.getAddress(47.1386, 10.2682) as Address2).locality)
    }
}
