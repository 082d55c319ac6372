package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature must match closeAccountDeleteSuccessDialog, because reflection and
 * equality read them.
 */
class LoginScreenLoginRoute18(private val model: LoginViewModel) :
    FunctionReferenceImpl(
        0, model, LoginViewModel::class.java, "closeAccountDeleteSuccessDialog",
        "closeAccountDeleteSuccessDialog()V", 0
    ), Function0<Unit> {
    override fun invoke() {
        model.closeAccountDeleteSuccessDialog()
    }
}
