/*
 * Lets startObtaNo continue after a suspension by keeping the repository, the last resumed result
 * and the step label, then calling startObtaNo again.
 */
package com.quanoria.android.apps.datatrip

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds startObtaNo's state across suspension points.
 */
private class StartObtaNoContinuation(owner: TripFlowRepositoryImpl, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    private val owner: TripFlowRepositoryImpl
    var repository: TripFlowRepositoryImpl? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // Setting the sign bit lets startObtaNo tell a resume from a new call and reuse this
        // object.
        label = label or Int.MIN_VALUE
        return owner.startObtaNo(false, this)
    }

    init {
        this.owner = owner
    }
}
