package com.alnebex.featurelogin

/**
 * Hands the call on to LoginViewModel.onWeightChange. No range check is done on the weight here.
 */
class LoginScreenLoginRoute12(private val model: LoginViewModel) : Function1<Int, Unit> {
    override fun invoke(weight: Int) {
        model.onWeightChange(weight)
    }
}
