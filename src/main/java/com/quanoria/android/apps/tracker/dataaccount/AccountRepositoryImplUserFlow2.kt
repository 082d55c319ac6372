/*
 * Merges the Garmin connection flag into a successful user state by setting connectedWithGarmin on
 * that same User object before rewrapping it; other states pass through unchanged.
 */
package com.quanoria.android.apps.tracker.dataaccount

import result.SuccessState
import result.UiState
import app.user.data.User

internal class AccountRepositoryImplUserFlow2 : suspend (UiState, Boolean?) -> UiState {
    override suspend operator fun invoke(result: UiState, connected: Boolean?): UiState {
        return if (result is SuccessState) {
            val user = result.data as User
            user.connectedWithGarmin = connected
            SuccessState(user)
        } else {
            result
        }
    }
}
