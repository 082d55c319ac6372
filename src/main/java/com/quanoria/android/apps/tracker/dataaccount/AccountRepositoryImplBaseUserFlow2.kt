/*
 * On a SuccessState, casts the data to User, stores it as the repository's currentUser and emits
 * it on currentUserState; any other state is ignored.
 */
package com.quanoria.android.apps.tracker.dataaccount

import result.SuccessState
import result.UiState
import app.user.data.User

internal class AccountRepositoryImplBaseUserFlow2(private val repository: AccountRepositoryImpl) : suspend (UiState) -> Unit {
    override suspend operator fun invoke(result: UiState) {
        if (result is SuccessState) {
            val user = result.data as User
            repository.currentUser = user
            repository.currentUserState.emit(user)
        }
    }
}
