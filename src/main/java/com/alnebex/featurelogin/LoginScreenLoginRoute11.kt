package com.alnebex.featurelogin

/**
 * Hands the call on to LoginViewModel.onLogin.
 */
class LoginScreenLoginRoute11(private val model: LoginViewModel) : Function0<Unit> {
    override fun invoke() {
        model.onLogin()
    }
}
