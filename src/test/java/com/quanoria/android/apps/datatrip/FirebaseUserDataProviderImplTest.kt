/*
 * Checks that the analytics user data provider reads the user id, token and map source from the
 * settings store. It returns them in a map whose keys come in a fixed order.
 */
package com.quanoria.android.apps.datatrip

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.tracker.coredatastore.settingsStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseUserDataProviderImplTest {

    @Test
    fun analyticsGetsTheSignedInUserAndTheSavedMapSource() = runBlocking {
        val preferences = settingsStore(ApplicationProvider.getApplicationContext())
        val provider: analytics.UserDataProvider = FirebaseUserDataProviderImpl(preferences)
        // The id is set as an Int and read back as the Long 42L.
        preferences.setUserId(42)
        preferences.saveToken("token")
        preferences.saveMapSource("https://tiles.example/{z}/{x}/{y}.png")

        val data = provider.getUserData() as Map<*, *>

        // Key order is part of the result, since the keys are compared as a list.
        assertEquals(listOf("UserId", "AccessToken", "MapSource", "DistanceUnit", "SpeedUnit", "ElevationUnit", "ActivityType", "CoordinateFormat"), data.keys.toList())
        assertEquals(42L, data["UserId"])
        assertEquals("token", data["AccessToken"])
        assertEquals("https://tiles.example/{z}/{x}/{y}.png", data["MapSource"])
    }
}
