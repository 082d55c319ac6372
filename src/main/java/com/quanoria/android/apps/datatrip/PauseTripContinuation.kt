/*
 * Keeps pauseTrip's repository and trip across suspensions. On resume it records the result, sets
 * label's sign bit so the call is seen as a resume, and re-enters pauseTrip with itself.
 */
package com.quanoria.android.apps.datatrip

import app.trip.PhotoRecord
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class PauseTripContinuation(owner: TripFlowRepositoryImpl, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    private val owner: TripFlowRepositoryImpl
    var repository: TripFlowRepositoryImpl? = null
    var trip: PhotoRecord? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        label = label or Int.MIN_VALUE
        return owner.pauseTrip(this)
    }

    init {
        this.owner = owner
    }
}
