package com.alnebex.featurelogin

/**
 * Hands the call on to LoginViewModel.onLogout.
 */
class LoginScreenLoginRoute17(private val model: LoginViewModel) : Function0<Unit> {
    override fun invoke() {
        model.onLogout()
    }
}
