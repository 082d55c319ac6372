package com.quanoria.android.apps.corealtitude

import android.location.Location
import com.quanoria.android.apps.corebarometersensor.BarometerDataSource
import altitude.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import altitude2.AltitudeData
import app.services.ServiceBridge

/**
 * Resolves the appropriate barometer altitude value based on the current state.
 *
 * If barometer is off, returns a basic altitude type.
 * If barometer altitude was previously off and a pending pair exists, uses the pending pair's first value.
 * Otherwise calculates barometric altitude from the reading and location.
 *
 * @param altitude Latest barometer reading.
 * @param location Current location.
 * @param data The current altitude data.
 * @return The resolved Altitude value.
 */
internal suspend fun AltitudeRepositoryImpl.resolveBarometerAltitude(altitude: Float, location: Location, data: AltitudeData): Altitude {
    // When the barometer toggle is off, nothing is calculated and the location is ignored.
    if (!data.barometerAltitudeOn) return app.services.ServiceBridge.createBasicAltitude(AltitudeType.BAROMETER)

    // The first call after the toggle goes back on prefers the pending pair's first value over the
    // current reading.
    if (data.wasBarometerAltitudeOff) {
        // Reset before the pending check, so this path runs at most once per re-enable, even when
        // no pending pair exists.
        data.wasBarometerAltitudeOff = false
        (barometerSource as BarometerDataSource).pendingPair?.let {
            return AltitudeRepositoryImpl.calculateBarometerAltitude(this, it.first as Float, location)
        }
    }
    return AltitudeRepositoryImpl.calculateBarometerAltitude(this, altitude, location)
}
