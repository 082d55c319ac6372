/*
 * Requests deletion of the account data. Without a stored token it emits NotAuthenticated and
 * makes no network call. Otherwise it sends the token with the app name, turns the response into a
 * UiState whose success value is the response's email, and emits exactly one state.
 */
package com.quanoria.android.apps.tracker.dataaccount

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import kotlinx.coroutines.flow.FlowCollector
import mapping.mapResult
import mapping.toUiState
import result.ErrorState
import result.UiState
import app.user.data.WriteDeleteRequest

internal class AccountRepositoryImplRequestAccountDelete1(private val repository: AccountRepositoryImpl) : suspend (FlowCollector<UiState>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<UiState>) {
        val preferences = repository.preferences
        // An empty token counts as missing, the same as null.
        val token = preferences.accessToken()?.takeIf { it.isNotEmpty() }
        if (token == null) {
            collector.emit(ErrorState(CommonFailure.NotAuthenticated.instance))
        } else {
            val state: UiState = try {
                repository.networkSource.removeAccountData(
                    WriteDeleteRequest(token, repository.trackerAppName)
                ).toUiState().mapResult(
                    AccountRepositoryImplRequestAccountDelete1Lambda1
                )
            } catch (e: Exception) {
                ErrorState(CommonFailure.ServerError.instance)
            }
            collector.emit(state)
        }
    }
}
