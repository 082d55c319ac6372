package com.alnebex.featurelogin

/**
 * Hands the call on to LoginViewModel.onRegister.
 */
class LoginScreenLoginRoute10(private val model: LoginViewModel) : Function0<Unit> {
    override fun invoke() {
        model.onRegister()
    }
}
