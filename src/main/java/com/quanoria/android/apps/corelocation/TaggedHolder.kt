/*
 * Wraps an object together with an integer tag and forwards location calls to it. Every accessor
 * casts the delegate to SharedLocationManager regardless of the tag, so any other delegate type
 * makes them throw ClassCastException.
 */
package com.quanoria.android.apps.corelocation

import android.location.Location
import com.quanoria.android.apps.corelocation.model.LocationFetchType
import kotlinx.coroutines.flow.Flow

/**
 * Holder whose behaviour is chosen by [type]; [delegate] is the wrapped object.
 */
class TaggedHolder {
    @JvmField
    var type: Int = 0

    @JvmField
    var delegate: Any? = null

    constructor(type: Int, delegate: Any?) {
        this.type = type
        this.delegate = delegate
    }

    /**
     * Tags a SharedLocationManager delegate with type 0.
     */
    constructor(sharedLocationManager: SharedLocationManager) {
        type = 0
        delegate = sharedLocationManager
    }

    fun getLocationFlow(): Flow<Location> {
        return (delegate as SharedLocationManager).locationFlow
    }

    /**
     * Reads the lastLocation property without suspending, whereas getLastKnownLocation below
     * suspends while the manager resolves a location.
     */
    fun getLastKnownList(): Location? {
        return (delegate as SharedLocationManager).lastLocation
    }

    suspend fun getLastKnownLocation(): Location? {
        return (delegate as SharedLocationManager).getLastKnownLocation()
    }

    fun updateCriteria(criteria: LocationFetchType) {
        (delegate as SharedLocationManager).changeCriteria(criteria)
    }

    fun onExternalPermissionGranted() {
        (delegate as SharedLocationManager).onExternalPermissionGranted()
    }
}
