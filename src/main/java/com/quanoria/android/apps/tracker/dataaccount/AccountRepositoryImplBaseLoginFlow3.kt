/*
 * Handles a thrown error by printing it to standard output and then emitting it wrapped in an
 * ErrorState, so the collector receives the failure as a state.
 */
package com.quanoria.android.apps.tracker.dataaccount

import kotlinx.coroutines.flow.FlowCollector
import result.ErrorState
import result.UiState

internal class AccountRepositoryImplBaseLoginFlow3 : suspend (FlowCollector<UiState>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<UiState>, error: Throwable) {
        println("========= error $error")
        collector.emit(ErrorState(error))
    }
}
