package com.alnebex.featurelogin

/**
 * Hands the call on to LoginViewModel.onHeightChangeFtIn. Feet and inches go through separately,
 * and inches are not carried into feet here.
 */
class LoginScreenLoginRoute14(private val model: LoginViewModel) : Function2<Int, Int, Unit> {
    override fun invoke(ft: Int, inc: Int) {
        model.onHeightChangeFtIn(ft, inc)
    }
}
