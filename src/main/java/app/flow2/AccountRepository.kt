package app.flow2

import kotlinx.coroutines.flow.Flow
import result.UiState

/**
 * Facebook and Google sign-in, scoped to the activity; the class is
 * tracker.dataaccount.AccountRepositoryImpl (Java). The flows emit loading, then the answer as a
 * UI state.
 */
interface AccountRepository {
    fun loginWithFacebookFlow(): Flow<UiState>

    fun loginWithGoogleFlow(): Flow<UiState>
}
