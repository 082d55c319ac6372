package com.alnebex.featurelogin

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature must match onResetPassword. The email is passed as given, with no empty
 * check here.
 */
class LoginScreenLoginRoute9(private val model: LoginViewModel) :
    FunctionReferenceImpl(1, model, LoginViewModel::class.java, "onResetPassword", "onResetPassword(Ljava/lang/String;)V", 0),
    Function1<String, Unit> {
    override fun invoke(email: String) {
        model.onResetPassword(email)
    }
}
