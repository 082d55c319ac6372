package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature strings must match LoginViewModel.onLogin, because reflection and
 * equality read them.
 */
class LoginScreenLoginRoute11(private val model: LoginViewModel) :
    FunctionReferenceImpl(0, model, LoginViewModel::class.java, "onLogin", "onLogin()V", 0), Function0<Unit> {
    override fun invoke() {
        model.onLogin()
    }
}
