package com.alnebex.featurelogin

/**
 * Hands the call on to LoginViewModel.onMale.
 */
class LoginScreenLoginRoute5(private val model: LoginViewModel) : Function0<Unit> {
    override fun invoke() {
        model.onMale()
    }
}
