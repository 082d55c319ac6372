package mapping

import result.ErrorResult
import result.ErrorState
import result.Result
import result.Result2
import result.SuccessResult
import result.SuccessState
import result.UiState

/** A server answer as a screen state: its data on success, its failure otherwise. */
fun Result<*>.toUiState(): UiState =
    if (this is SuccessResult) SuccessState(data) else ErrorState((this as ErrorResult).exception)

/** A repository answer as a screen state: its data, or its failure. */
fun Result2<*>.toUiState(): UiState = when (this) {
    is Result2.Success -> SuccessState(data)
    is Result2.Error -> ErrorState(failure)
}

/** The state with its success data passed through [transform]; other states stay. */
@Suppress("UNCHECKED_CAST")
fun <T, R> UiState.mapResult(transform: (T) -> R): UiState =
    if (this is SuccessState) SuccessState(transform(data as T)) else this
