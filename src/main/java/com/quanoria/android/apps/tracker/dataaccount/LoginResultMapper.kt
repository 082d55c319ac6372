/*
 * Passes UI states on to a wrapped emitter, first turning a successful state that carries a
 * Facebook or Google token into the result of the matching server sign-in call. Loading and error
 * states pass through unchanged, and failed calls become a ServerError state.
 */
package com.quanoria.android.apps.tracker.dataaccount

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import loginflow.EmitterInterface
import mapping.mapResult
import mapping.toUiState
import result.ErrorState
import result.SuccessState
import result.UiState
import kotlin.coroutines.cancellation.CancellationException

class LoginResultMapper(
    private val emitter: EmitterInterface,
    private val repository: AccountActivityScopedRepositoryImpl,
    private val service: Int
) : EmitterInterface {
    override suspend fun emit(uiState: UiState) {
        var mappedState = uiState
        // Only success states hold a token to exchange.
        if (uiState is SuccessState) {
            try {
                val token = uiState.data as String
                // 0 signs in through Facebook, any other value through Google
                if (service == 0) {
                    mappedState = (repository.networkSource as RetrofitAccountDataSource).facebookLogin(token)
                        .toUiState().mapResult(FacebookLoginTokenSelector::invoke)

                } else {
                    mappedState = (repository.networkSource as RetrofitAccountDataSource).googleLogin(token)
                        .toUiState().mapResult(GoogleLoginTokenSelector::invoke)
                }

            } catch (exception: CancellationException) {
                // Rethrown so that coroutine cancellation is not reported as a server error.
                throw exception
            } catch (exception: Exception) {
                // Also covers data that is not a String, since the cast above throws.
                mappedState = ErrorState(CommonFailure.ServerError.instance)
            }

        }

        emitter.emit(mappedState)
    }


}
