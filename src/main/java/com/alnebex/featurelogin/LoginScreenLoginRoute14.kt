package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature must match onHeightChangeFtIn. Feet and inches go through separately, and
 * inches are not carried into feet here.
 */
class LoginScreenLoginRoute14(private val model: LoginViewModel) :
    FunctionReferenceImpl(2, model, LoginViewModel::class.java, "onHeightChangeFtIn", "onHeightChangeFtIn(II)V", 0),
    Function2<Int, Int, Unit> {
    override fun invoke(ft: Int, inc: Int) {
        model.onHeightChangeFtIn(ft, inc)
    }
}
