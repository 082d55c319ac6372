package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature strings must match LoginViewModel.onLogout, because reflection and
 * equality read them.
 */
class LoginScreenLoginRoute17(private val model: LoginViewModel) :
    FunctionReferenceImpl(0, model, LoginViewModel::class.java, "onLogout", "onLogout()V", 0), Function0<Unit> {
    override fun invoke() {
        model.onLogout()
    }
}
