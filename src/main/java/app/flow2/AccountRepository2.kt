package app.flow2

import kotlinx.coroutines.flow.Flow
import result.UiState

/** The signed-in account on the account server. */
interface AccountRepository2 {
    /** The account as a UI state: loading, the User, or why there is none. */
    fun userFlow(): Flow<UiState>
}
