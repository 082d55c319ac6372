/*
 * Turns pressure-sensor readings into a producer block. It registers a BarometerListener, which is
 * given the producer scope, on the default pressure sensor, and keeps it registered until the
 * scope closes.
 */
package com.quanoria.android.apps.corebarometersensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import sensor.BarometerListener

class SensorUpdatesProducer constructor(private val dataSource: BarometerDataSource) : suspend (ProducerScope<Float>) -> Unit {

    override suspend operator fun invoke(scope: ProducerScope<Float>) {
        val sensorManager = dataSource.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        val listener: SensorEventListener = BarometerListener(dataSource, scope)
        sensorManager.registerListener(
            listener,
            sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE),
            SensorManager.SENSOR_DELAY_UI)

        // Suspends here until the channel is closed or the collection is cancelled, and only then
        // unregisters the listener.
        scope.awaitClose {
            sensorManager.unregisterListener(listener)
        }
    }
}
