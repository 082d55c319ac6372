package com.alnebex.featurelogin

/**
 * Hands the call on to LoginViewModel.emailLogin.
 */
class LoginScreenLoginRoute3(private val model: LoginViewModel) : Function0<Unit> {
    override fun invoke() {
        model.emailLogin()
    }
}
