/*
 * Turns a Google login failure into an ErrorState emitted to the given UI state collector.
 */
package com.quanoria.android.apps.tracker.dataaccount

import kotlinx.coroutines.flow.FlowCollector
import result.ErrorState
import result.UiState

class GoogleLoginErrorHandler {

    suspend fun handle(collector: FlowCollector<UiState>, cause: Throwable) {
        collector.emit(ErrorState(cause))
    }
}
