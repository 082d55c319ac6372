package com.quanoria.android.apps.corelocation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedLocationManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun nmeaAltitudeIsReadOnlyFromGpggaSentences() {
        val manager = SharedLocationManager(context, Dispatchers.Unconfined)
        assertEquals(545.4f, manager.parseAltitude("\$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47")!!, 0f)
        assertNull(manager.parseAltitude("\$GNGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47"))
        assertNull(manager.parseAltitude("\$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,,M,46.9,M,,*47"))
        assertNull(manager.parseAltitude("GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M"))
    }
}
