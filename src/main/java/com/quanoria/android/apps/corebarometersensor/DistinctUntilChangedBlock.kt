/*
 * Filters a Float flow one collection at a time, sending each value through ChangeFilterCollector
 * into the collector passed to invoke.
 */
package com.quanoria.android.apps.corebarometersensor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class DistinctUntilChangedBlock constructor(
    private val flow: Flow<Float>,
    private val threshold: Float,
) : suspend (FlowCollector<Float>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Float>) = with(collector) {
        // Each invocation gets a new, empty holder, so the first value of every collection always
        // passes.
        val last: Ref.ObjectRef<Float> =  Ref.ObjectRef()

        flow.collect(
            ChangeFilterCollector(
                last = last,
                threshold = threshold,
                downstream = this
            )
        )
    }
}
