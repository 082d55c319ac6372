package com.quanoria.android.apps.corealtitude

import altitude.Altitude

/**
 * Updates the network altitude and associated data in the data store.
 *
 * When network is disabled, clears the stored network altitude.
 * When the altitude is valid and not stale, stores it along with
 * timestamp and location coordinates, then calculates the average.
 * When invalid, clears the stored network altitude.
 *
 * @param altitude The network altitude data to update.
 */
internal suspend fun AltitudeRepositoryImpl.updateNetworkAltitude(altitude: Altitude) {
    // The disabled check comes first, so a disabled update clears the altitude even when valid and
    // fresh; an enabled, valid but stale update changes nothing.
    when {
        !altitude.enabled -> {
            pressureSampleStore.networkAltitude = null
            AltitudeRepositoryImpl.calculateAndEmitAverage(this)
        }
        altitude.valid && !altitude.stale -> {
            // Only the altitude is ever cleared; time and coordinates keep their last stored
            // values.
            pressureSampleStore.networkAltitude = altitude.value
            pressureSampleStore.networkAltitudeTime = altitude.date
            pressureSampleStore.networkAltitudeFromLatitude = altitude.latitude
            pressureSampleStore.networkAltitudeFromLongitude = altitude.longitude
            AltitudeRepositoryImpl.calculateAndEmitAverage(this)
        }
        !altitude.valid -> {
            pressureSampleStore.networkAltitude = null
            AltitudeRepositoryImpl.calculateAndEmitAverage(this)
        }
    }
}
