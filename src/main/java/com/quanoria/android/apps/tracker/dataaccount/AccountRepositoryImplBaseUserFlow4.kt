/*
 * Wraps a thrown error in an ErrorState and emits it to the collector, without the logging the
 * login error handler does.
 */
package com.quanoria.android.apps.tracker.dataaccount

import kotlinx.coroutines.flow.FlowCollector
import result.ErrorState
import result.UiState

internal class AccountRepositoryImplBaseUserFlow4 : suspend (FlowCollector<UiState>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<UiState>, error: Throwable) {
        collector.emit(ErrorState(error))
    }
}
