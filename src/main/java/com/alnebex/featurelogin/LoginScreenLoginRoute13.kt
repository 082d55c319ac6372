package com.alnebex.featurelogin

/**
 * Hands the call on to LoginViewModel.onHeightChangeCm. The centimetres are forwarded without any
 * range check.
 */
class LoginScreenLoginRoute13(private val model: LoginViewModel) : Function1<Int, Unit> {
    override fun invoke(cm: Int) {
        model.onHeightChangeCm(cm)
    }
}
