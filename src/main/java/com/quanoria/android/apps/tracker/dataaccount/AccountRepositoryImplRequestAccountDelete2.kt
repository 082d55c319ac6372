/*
 * Emits the shared LoadingState.INSTANCE once to the given collector, marking the delete-request
 * stream as loading.
 */
package com.quanoria.android.apps.tracker.dataaccount

import kotlinx.coroutines.flow.FlowCollector
import result.LoadingState
import result.UiState

internal class AccountRepositoryImplRequestAccountDelete2 : suspend (FlowCollector<UiState>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<UiState>) {
        collector.emit(LoadingState.INSTANCE)
    }
}
