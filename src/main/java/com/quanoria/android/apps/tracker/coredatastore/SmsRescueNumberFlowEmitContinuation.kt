/*
 * Continuation for a collector emit that suspended: each resume records the result and restarts
 * emit with this object, which carries the label and result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.tracker.coredatastore

import app.flow.PreferenceMapCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SmsRescueNumberFlowEmitContinuation(private val collector: PreferenceMapCollector, completion: Continuation<Any?>) : ContinuationImpl(completion)  {

    lateinit var result: Any
    /**
     * Repeated resumes leave it stable, because setting an already set sign bit changes nothing.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call as resumed.
        this.label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
