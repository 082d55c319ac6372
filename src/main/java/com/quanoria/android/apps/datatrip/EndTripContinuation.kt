/*
 * Holds endTrip's trip and label between suspensions and re-enters endTrip with this object.
 * Unlike the other continuations, each resumed value is stored in tripId, and result is left
 * untouched.
 */
package com.quanoria.android.apps.datatrip

import trip.Trip
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class EndTripContinuation(owner: TripFlowRepositoryImpl, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    private val owner: TripFlowRepositoryImpl
    var result: Any? = null
    var trip: Trip? = null
    var tripId: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        tripId = `$result`
        label = label or Int.MIN_VALUE
        return owner.endTrip(this)
    }

    init {
        this.owner = owner
    }
}
