package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature must match onRequestAccountDelete, because reflection and equality read
 * them.
 */
class LoginScreenLoginRoute15(private val model: LoginViewModel) :
    FunctionReferenceImpl(0, model, LoginViewModel::class.java, "onRequestAccountDelete", "onRequestAccountDelete()V", 0),
    Function0<Unit> {
    override fun invoke() {
        model.onRequestAccountDelete()
    }
}
