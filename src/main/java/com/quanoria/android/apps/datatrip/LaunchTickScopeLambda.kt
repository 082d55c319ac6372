/*
 * Ticks one second after start and then once a second into an IndexedFlowCollector for the owner
 * with index 3, until cancelled.
 */
package com.quanoria.android.apps.datatrip

import app.datamapping.IndexedFlowCollector
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.flow

private class LaunchTickScopeLambda(private val owner: TripFlowRepositoryImpl) {
    suspend operator fun invoke() {
        flow<Unit> { TickerFlowLambda(1.seconds, 1.seconds).invoke(this) }
            .collect(IndexedFlowCollector(owner, 3))
    }
}
