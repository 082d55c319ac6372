package com.alnebex.featurelogin

/**
 * Hands the call on to LoginViewModel.onRequestAccountDelete.
 */
class LoginScreenLoginRoute15(private val model: LoginViewModel) : Function0<Unit> {
    override fun invoke() {
        model.onRequestAccountDelete()
    }
}
