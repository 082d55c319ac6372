package com.quanoria.android.apps.corealtitude

import altitude.Altitude

/**
 * Updates the barometer altitude in the data store.
 *
 * When the altitude is valid and not stale, stores it and calculates the average.
 * When invalid, clears the stored barometer altitude.
 *
 * @param altitude The barometer altitude to store.
 */
internal suspend fun AltitudeRepositoryImpl.updateBarometerAltitude(altitude: Altitude) {
    // A valid but stale reading matches no branch, so the stored value stays and no average is
    // emitted.
    when {
        altitude.valid && !altitude.stale -> {
            pressureSampleStore.barometerAltitude = altitude
            AltitudeRepositoryImpl.calculateAndEmitAverage(this)
        }
        !altitude.valid -> {
            // The average is recomputed after clearing as well as after storing.
            pressureSampleStore.barometerAltitude = null
            AltitudeRepositoryImpl.calculateAndEmitAverage(this)
        }
    }
}
