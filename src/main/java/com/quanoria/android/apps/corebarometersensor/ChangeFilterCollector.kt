package com.quanoria.android.apps.corebarometersensor

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import kotlin.math.abs

// Passes a value downstream only when it lies outside the band between
// abs(last - threshold) and abs(last + threshold) around the last emitted value.
class ChangeFilterCollector constructor(
    private val last: Ref.ObjectRef<Float>,
    private val threshold: Float,
    private val downstream: FlowCollector<Float>
) :
    FlowCollector<Float> {

    override suspend fun emit(value: Float) {
        // A null last value means nothing has been emitted, so the first reading always passes.
        // With last 1000 and threshold 0.5, only values below 999.5 or above 1000.5 pass.
        if (last.element == null || abs(last.element!! - threshold) > value || value > abs((last.element ?: 0f) + threshold)) {
            downstream.emit(value)
            last.element = value

            val range = abs((last.element ?: 0f) - threshold)..abs((last.element ?: 0f) + threshold)

            println("================== emit ${last.element} $threshold $range")
        }
    }
}
