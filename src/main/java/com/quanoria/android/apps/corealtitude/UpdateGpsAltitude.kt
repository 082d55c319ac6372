package com.quanoria.android.apps.corealtitude

import altitude.Altitude

/**
 * Updates the GPS altitude in the data store.
 *
 * When the altitude is valid and not stale, stores it and calculates the average.
 * When invalid, clears the stored GPS altitude.
 *
 * @param altitude The GPS altitude to store.
 */
internal suspend fun AltitudeRepositoryImpl.updateGpsAltitude(altitude: Altitude) {
    // A valid but stale reading falls through both branches and keeps the previous GPS altitude.
    when {
        altitude.valid && !altitude.stale -> {
            pressureSampleStore.gpsAltitude = altitude
            AltitudeRepositoryImpl.calculateAndEmitAverage(this)
        }
        !altitude.valid -> {
            pressureSampleStore.gpsAltitude = null
            AltitudeRepositoryImpl.calculateAndEmitAverage(this)
        }
    }
}
