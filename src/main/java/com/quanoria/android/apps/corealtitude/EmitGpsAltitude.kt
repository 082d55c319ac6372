/*
 * Emits one GPS Altitude to the collector: full when the pressure sample store's gpsAltitudeOn
 * flag is set, otherwise basic.
 */
package com.quanoria.android.apps.corealtitude

import altitude.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import app.services.ServiceBridge
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Altitude>.emitGpsAltitude(repository: AltitudeRepositoryImpl) {
    // No hardware presence check comes first, unlike the barometer variant.
    val gpsAltitude = if (repository.pressureSampleStore.gpsAltitudeOn) ServiceBridge.createFullAltitude(AltitudeType.GPS)
    else ServiceBridge.createBasicAltitude(AltitudeType.GPS)
    emit(gpsAltitude)
}
