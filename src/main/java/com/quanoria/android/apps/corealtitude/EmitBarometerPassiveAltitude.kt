/*
 * Emits one passive barometer Altitude to the collector unconditionally, skipping the presence and
 * on-flag checks of emitBarometerAltitude.
 */
package com.quanoria.android.apps.corealtitude

import altitude.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import app.services.ServiceBridge
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Altitude>.emitBarometerPassiveAltitude() {
    emit(ServiceBridge.createPassiveAltitude(AltitudeType.BAROMETER))
}
