package app.flow2

import app.user.data.User
import kotlinx.coroutines.flow.Flow
import result.Result
import result.UiState

/**
 * The signed-in account on the account server; the class is tracker.dataaccount.AccountRepositoryImpl.
 * The flows emit loading, then the answer as a UI state.
 */
interface AccountRepository2 {
    fun loginFlow(username: String, password: String): Flow<UiState>

    suspend fun logout()

    fun registrationFlow(user: User, username: String, password: String): Flow<UiState>

    fun updateUserFlow(user: User): Flow<UiState>

    suspend fun resetPassword(email: String): Result<*>

    suspend fun refreshGarminUser()

    suspend fun isGarminUserConnected(): Boolean?

    suspend fun generateGarminCallbackUrl(): Result<*>

    suspend fun removeGarminUser(): Result<*>

    /** The account as a UI state: loading, the User, or why there is none. */
    fun userFlow(): Flow<UiState>

    fun requestAccountDelete(): Flow<UiState>
}
