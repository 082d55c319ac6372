package com.alnebex.featurelogin

/**
 * Hands the call on to LoginViewModel.onResetPassword. The email is passed as given, with no empty
 * check here.
 */
class LoginScreenLoginRoute9(private val model: LoginViewModel) : Function1<String, Unit> {
    override fun invoke(email: String) {
        model.onResetPassword(email)
    }
}
