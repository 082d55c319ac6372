/*
 * Resume state for a suspended wasFirstTimeSettings call on the data source; resuming saves the
 * result, flags the label and calls it again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.tracker.coredatastore

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class WasFirstTimeSettingsContinuation(private val dataSource: TrackerPreferencesDataSource, completion: Continuation<Any?>) : ContinuationImpl(completion)  {

    lateinit var result: Any
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call as resumed.
        this.label = label or Int.MIN_VALUE
        // Calling again with this object, not a new one, carries label and result into the call.
        return dataSource.wasFirstTimeSettings(this)
    }
}
