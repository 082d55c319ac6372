package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature strings must match LoginViewModel.emailLogin, because reflection and
 * equality read them.
 */
class LoginScreenLoginRoute3(private val model: LoginViewModel) :
    FunctionReferenceImpl(0, model, LoginViewModel::class.java, "emailLogin", "emailLogin()V", 0), Function0<Unit> {
    override fun invoke() {
        model.emailLogin()
    }
}
