/*
 * Turns a Float flow into a suspend block that, on each call, starts a new timestamp and an empty
 * list, then collects upstream through an AveragingCollector sharing them with the timespan and
 * downstream collector.
 */
package com.quanoria.android.apps.corealtitude

import altitude.AveragingCollector
import java.util.ArrayList
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AverageFromTimespanLambda(
    private val flow: Flow<Float>,
    private val timespan: Long,
) : suspend (FlowCollector<Float>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Float>) {
        // Both are Ref holders, so the collector can update the timestamp and list that this call
        // created; they start at the current wall-clock milliseconds and empty.
        val last = Ref.LongRef()
        last.element = Date().time
        val values = Ref.ObjectRef<MutableList<Float>>()
        values.element = ArrayList()
        // Upstream values pass through the timespan collector, which emits into the downstream collector
        flow.collect(AveragingCollector(values, last, timespan, collector))
    }
}
