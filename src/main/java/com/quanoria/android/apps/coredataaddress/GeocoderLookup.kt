/*
 * Turns coordinates into an Address2, reusing one cached address when the point is near the cached
 * one and otherwise asking the source's Geocoder. source.pendingPair pairs that address with the
 * latitude and longitude it was looked up for, and is replaced only after a successful lookup.
 */
package com.quanoria.android.apps.coredataaddress

import android.location.Location
import app.location.address.Address2

/**
 * Reverse-geocodes a location, reusing the cached address while the new
 * location is no more than 100 m away from the cached one.
 */
class GeocoderLookup constructor(private val source: GeocoderAddressSource) {

    @Suppress("DEPRECATION")
    suspend operator fun invoke(latitude: Double, longitude: Double): Address2? {

        source.pendingPair?.let {
            val results = FloatArray(1) // simple distance in meters

            Location.distanceBetween(
                it.second.first,
                it.second.second,
                latitude,
                longitude,
                results
            )

            // Because this is written as a negation, a NaN distance also counts as near and
            // returns the cached address.
            if (!(results[0] > 100f)) {
                return@invoke it.first
            }
        }

        return try {
            // Asks for at most one result; a null or empty list gives null and leaves the cache
            // unchanged.
            source.geocoder.getFromLocation(latitude, longitude, 1)?.firstOrNull()?.let {
                Address2(
                    it.locality,
                    it.subLocality,
                    it.thoroughfare,
                    it.subThoroughfare,
                    it.adminArea,
                    it.subAdminArea,
                    it.countryName,
                    it.countryCode,
                    it.postalCode
                ).also {
                    source.pendingPair = it to (latitude to longitude)
                }

            }
        } catch (ex: Exception) {
            // A Geocoder failure also returns null and keeps the previous cached pair.
            null
        }
    }
}
