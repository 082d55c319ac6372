package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature must match onWeightChange. No range check is done on the weight here.
 */
class LoginScreenLoginRoute12(private val model: LoginViewModel) :
    FunctionReferenceImpl(1, model, LoginViewModel::class.java, "onWeightChange", "onWeightChange(I)V", 0),
    Function1<Int, Unit> {
    override fun invoke(weight: Int) {
        model.onWeightChange(weight)
    }
}
