/*
 * Lets stopObtaNo pick up after suspending. It keeps the repository and the resumed result, and
 * label holds the step to continue from.
 */
package com.quanoria.android.apps.datatrip

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds stopObtaNo's state across suspension points.
 */
private class StopObtaNoContinuation(owner: TripFlowRepositoryImpl, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    private val owner: TripFlowRepositoryImpl
    var repository: TripFlowRepositoryImpl? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // The sign bit tells stopObtaNo that this is a resume, not a new call.
        label = label or Int.MIN_VALUE
        return owner.stopObtaNo(this)
    }

    init {
        this.owner = owner
    }
}
