/*
 * Saves locationAction's state between suspensions: the repository, the raw location, the trip, a
 * timestamp, and a float latitude and longitude, with label naming the next step.
 */
package com.quanoria.android.apps.datatrip

import app.trip.PhotoRecord
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class LocationActionContinuation(owner: TripFlowRepositoryImpl, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    private val owner: TripFlowRepositoryImpl
    var repository: TripFlowRepositoryImpl? = null
    var location: Any? = null
    var trip: PhotoRecord? = null
    var timestamp: Long = 0
    var latitude = 0f
    var longitude = 0f
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // The sign bit marks this as a resume, so locationAction reuses the saved fields instead
        // of starting over.
        label = label or Int.MIN_VALUE
        return owner.locationAction(null, this)
    }

    init {
        this.owner = owner
    }
}
