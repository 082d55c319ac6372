package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature must match onHeightChangeCm. The centimetres are forwarded without any
 * range check.
 */
class LoginScreenLoginRoute13(private val model: LoginViewModel) :
    FunctionReferenceImpl(1, model, LoginViewModel::class.java, "onHeightChangeCm", "onHeightChangeCm(I)V", 0),
    Function1<Int, Unit> {
    override fun invoke(cm: Int) {
        model.onHeightChangeCm(cm)
    }
}
