package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature strings must match LoginViewModel.onFemale, because reflection and
 * equality read them.
 */
class LoginScreenLoginRoute6(private val model: LoginViewModel) :
    FunctionReferenceImpl(0, model, LoginViewModel::class.java, "onFemale", "onFemale()V", 0), Function0<Unit> {
    override fun invoke() {
        model.onFemale()
    }
}
