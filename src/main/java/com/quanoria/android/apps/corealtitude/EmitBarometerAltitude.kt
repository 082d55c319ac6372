/*
 * Emits exactly one barometer Altitude to the collector, choosing its form from the repository's
 * barometer source and pressure sample store.
 */
package com.quanoria.android.apps.corealtitude

import com.quanoria.android.apps.corebarometersensor.BarometerDataSource
import altitude.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import app.services.ServiceBridge
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Altitude>.emitBarometerAltitude(repository: AltitudeRepositoryImpl) {
    // Passive when no barometer exists, so barometerAltitudeOn is never read.
    if (!(repository.barometerSource as BarometerDataSource).hasBarometer) emit(ServiceBridge.createPassiveAltitude(AltitudeType.BAROMETER))
    else {
        // Full only when enabled in the store, otherwise basic.
        val barometerAltitude = if (repository.pressureSampleStore.barometerAltitudeOn) ServiceBridge.createFullAltitude(AltitudeType.BAROMETER)
        else ServiceBridge.createBasicAltitude(AltitudeType.BAROMETER)
        emit(barometerAltitude)
    }
}
