/*
 * Emits one network Altitude to the collector, full when the store's networkAltitudeOn flag is set
 * and basic otherwise, mirroring emitGpsAltitude.
 */
package com.quanoria.android.apps.corealtitude

import altitude.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import app.services.ServiceBridge
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Altitude>.emitNetworkAltitude(repository: AltitudeRepositoryImpl) {
    val gnAltitude = if (repository.pressureSampleStore.networkAltitudeOn) ServiceBridge.createFullAltitude(AltitudeType.NETWORK)
    else ServiceBridge.createBasicAltitude(AltitudeType.NETWORK)
    emit(gnAltitude)//network altitude object
}
