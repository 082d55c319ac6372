/*
 * Checks that BarometerDataSource's pressure flow emits the value of a sensor event. A shadow
 * pressure sensor is registered, a coroutine starts waiting for the flow's first value, and an
 * event sent to the sensor listeners must complete that wait synchronously with the same pressure.
 */
package com.quanoria.android.apps.corebarometersensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BarometerDataSourceTest {

    @Test
    fun pressureReadingReachesTheFlow() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val sensorManager = shadowOf(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val pressure = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE)
        sensorManager.addSensor(pressure)

        @Suppress("UNCHECKED_CAST")
        val flow = BarometerDataSource(context).pressureFlow(null) as Flow<Float>
        // UNDISPATCHED runs the coroutine up to its first suspension right here, so the flow has
        // registered its listener before the event is sent. Unconfined then resumes it on the
        // sending thread.
        val reading = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { flow.first() }
        sensorManager.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(pressure).setValues(floatArrayOf(1001.5f)).build())

        // For that reason the deferred has finished by the time the event call returns;
        // getCompleted would throw if it had not.
        assertTrue(reading.isCompleted)
        assertEquals(1001.5f, reading.getCompleted(), 0f)
    }
}
