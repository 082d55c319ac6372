package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature strings must match LoginViewModel.onRegister, because reflection and
 * equality read them.
 */
class LoginScreenLoginRoute10(private val model: LoginViewModel) :
    FunctionReferenceImpl(0, model, LoginViewModel::class.java, "onRegister", "onRegister()V", 0), Function0<Unit> {
    override fun invoke() {
        model.onRegister()
    }
}
