package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature strings must match LoginViewModel.onConfirm, because reflection and
 * equality read them.
 */
class LoginScreenLoginRoute16(private val model: LoginViewModel) :
    FunctionReferenceImpl(0, model, LoginViewModel::class.java, "onConfirm", "onConfirm()V", 0), Function0<Unit> {
    override fun invoke() {
        model.onConfirm()
    }
}
