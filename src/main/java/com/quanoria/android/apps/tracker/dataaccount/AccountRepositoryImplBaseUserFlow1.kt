/*
 * Calls the supplied source once, converts its Result to a UiState, passes the identity lambda to
 * mapResult so a success keeps the User, and emits that one state.
 */
package com.quanoria.android.apps.tracker.dataaccount

import kotlinx.coroutines.flow.FlowCollector
import mapping.mapResult
import mapping.toUiState
import result.Result
import result.UiState

internal class AccountRepositoryImplBaseUserFlow1(private val source: suspend () -> Result<*>) : suspend (FlowCollector<UiState>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<UiState>) {
        collector.emit(source().toUiState().mapResult(AccountRepositoryImplBaseUserFlow1Lambda))
    }
}
