package com.alnebex.featurelogin

import screenstate.ProfileState

/**
 * Hands the call on to LoginViewModel.onConfirm.
 */
class LoginScreenLoginRoute16(private val model: LoginViewModel) : Function0<Unit> {
    override fun invoke() {
        model.onConfirm((model.uiState.value as ProfileState.Loaded).user)
    }
}
