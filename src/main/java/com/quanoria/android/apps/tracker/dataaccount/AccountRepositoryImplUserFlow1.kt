/*
 * Turns a token and an optional already-known user into the current user state. A null token
 * yields NotLoggedIn, and a non-null user is returned as is. Otherwise the account is fetched,
 * cached and published, its id is reconciled with preferences, and the Garmin flag is refreshed.
 * Fetch errors pass through, and exceptions become ServerError.
 */
package com.quanoria.android.apps.tracker.dataaccount

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import result.ErrorResult
import result.ErrorState
import result.SuccessResult
import result.SuccessState
import result.UiState
import app.user.data.User

internal class AccountRepositoryImplUserFlow1(private val repository: AccountRepositoryImpl) : suspend (String?, User?) -> UiState {
    override suspend operator fun invoke(token: String?, user: User?): UiState {
        // Logged out: drop the cached user.
        if (token == null && repository.currentUserState.value != null) {
            repository.currentUser = null
            repository.currentUserState.emit(null)
        }
        if (token == null) {
            return ErrorState(CommonFailure.NotLoggedIn.instance)
        }
        // A supplied user skips the network call, so the repository cache and the Garmin flag are
        // not refreshed on this path.
        if (user != null) {
            return SuccessState(user)
        }
        return try {
            when (val accountResult = repository.networkSource.get()) {
                is SuccessResult -> {
                    val account = accountResult.data as User
                    repository.currentUser = account
                    repository.currentUserState.emit(account)
                    val localId = repository.preferences.userId()
                    if (localId == null || localId != account.id) {
                        // Unlike the login path, the sync time is reset only when the stored id is
                        // missing or differs, for example when another account signs in.
                        repository.tripsRepository.lastSyncTime = 0L
                        repository.preferences.setUserId(account.id)
                    }
                    val connected = repository.isGarminUserConnected()
                    repository.garminConnectedState.emit(connected)
                    SuccessState(accountResult.data)
                }
                is ErrorResult -> ErrorState(accountResult.exception)
            }
        } catch (e: Exception) {
            ErrorState(CommonFailure.ServerError.instance)
        }
    }
}
