/*
 * After a successful login state, saves the token held in the state's data and then fetches the
 * account. A successful fetch resets the trips sync time to 0, stores the account id in
 * preferences when it differs, and starts trip synchronization. Non-success states do nothing.
 */
package com.quanoria.android.apps.tracker.dataaccount

import result.SuccessResult
import result.SuccessState
import result.UiState
import app.user.data.User

internal class AccountRepositoryImplLoginFlow2(private val repository: AccountRepositoryImpl) : suspend (UiState) -> Unit {
    override suspend operator fun invoke(result: UiState) {
        if (result is SuccessState) {
            repository.preferences.saveToken(result.data as String)
            try {
                val accountResult = repository.networkSource.get()
                if (accountResult is SuccessResult) {
                    repository.tripsRepository.lastSyncTime = 0L
                    val prefId = repository.preferences.userId()
                    val account = accountResult.data as User
                    if (prefId == null || prefId != account.id) {
                        repository.preferences.setUserId(account.id)
                    }
                    repository.tripsRepository.synchronize()
                }
            } catch (e: Exception) {
                // A failed account refresh does not undo the login.
            }
            // Outside the try, so the Garmin flag is emitted even when the account fetch fails or
            // throws.
            repository.garminConnectedState.emit(repository.isGarminUserConnected())
        }
    }
}
