/*
 * Ticks at once and then every 100 ms into an IndexedFlowCollector for the owner with index 2,
 * never finishing on its own.
 */
package com.quanoria.android.apps.datatrip

import app.datamapping.IndexedFlowCollector
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.flow

private class LaunchObtaNoScopeLambda(private val owner: TripFlowRepositoryImpl) {
    suspend operator fun invoke() {
        flow<Unit> { TickerFlowLambda(Duration.ZERO, 100.milliseconds).invoke(this) }
            .collect(IndexedFlowCollector(owner, 2))
    }
}
