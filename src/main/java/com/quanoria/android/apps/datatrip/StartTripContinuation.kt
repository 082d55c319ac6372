/*
 * Holds startTrip's state across suspensions: two repository references, the trip factory, the
 * activity type and the isObtaNo flag, with label naming the step to resume at.
 */
package com.quanoria.android.apps.datatrip

import com.quanoria.android.apps.tracker.coremodel.ActivityType
import factory.TripFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class StartTripContinuation(owner: TripFlowRepositoryImpl, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    private val owner: TripFlowRepositoryImpl
    var repository: TripFlowRepositoryImpl? = null
    var tripRepository: TripFlowRepositoryImpl? = null
    var recorder: TripFactory? = null
    var activityType: ActivityType? = null
    var isObtaNo = false
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // The sign bit marks a resume, so startTrip continues from the saved fields rather than
        // starting again.
        label = label or Int.MIN_VALUE
        return owner.startTrip(false, this)
    }

    init {
        this.owner = owner
    }
}
