/*
 * Calls the supplied source once, converts its Result to a UiState, passes
 * AccountRepositoryImplBaseLoginFlow1Lambda to mapResult so a success carries the token, and emits
 * that one state.
 */
package com.quanoria.android.apps.tracker.dataaccount

import kotlinx.coroutines.flow.FlowCollector
import mapping.mapResult
import mapping.toUiState
import result.Result
import result.UiState

internal class AccountRepositoryImplBaseLoginFlow1(private val source: suspend () -> Result<*>) : suspend (FlowCollector<UiState>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<UiState>) {
        collector.emit(source().toUiState().mapResult(AccountRepositoryImplBaseLoginFlow1Lambda))
    }
}
