package com.quanoria.android.apps.datatrip

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class TickerFlowLambda(private val initialDelay: Duration, private val period: Duration) {
    // Emits once after the initial delay, then once per period, forever
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        delay(initialDelay)
        collector.emit(Unit)
        // The loop never ends on its own; it stops only when the collecting coroutine is
        // cancelled.
        while (true) {
            delay(period)
            collector.emit(Unit)
        }
    }
}
