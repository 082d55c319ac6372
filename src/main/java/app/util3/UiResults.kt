package app.util3

import result.ErrorResult
import result.ErrorState
import result.Result
import result.SuccessResult
import result.SuccessState
import result.UiState

/** The state a screen shows for a result. */
fun Result<*>.asUiResult(): UiState = when (this) {
    is SuccessResult -> SuccessState(data)
    is ErrorResult -> ErrorState(exception)
}
