package com.alnebex.featurelogin

/**
 * Hands the call on to LoginViewModel.onFemale.
 */
class LoginScreenLoginRoute6(private val model: LoginViewModel) : Function0<Unit> {
    override fun invoke() {
        model.onFemale()
    }
}
