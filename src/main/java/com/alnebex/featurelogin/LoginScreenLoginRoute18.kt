package com.alnebex.featurelogin

/**
 * Hands the call on to LoginViewModel.closeAccountDeleteSuccessDialog.
 */
class LoginScreenLoginRoute18(private val model: LoginViewModel) : Function0<Unit> {
    override fun invoke() {
        model.closeAccountDeleteSuccessDialog()
    }
}
