package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature strings must match LoginViewModel.onMale, because reflection and equality
 * read them.
 */
class LoginScreenLoginRoute5(private val model: LoginViewModel) :
    FunctionReferenceImpl(0, model, LoginViewModel::class.java, "onMale", "onMale()V", 0), Function0<Unit> {
    override fun invoke() {
        model.onMale()
    }
}
