package com.alnebex.featurelogin

import com.alnebex.featurelogin.model.LoginField
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature must match onLoginField. The value here is never null and is passed
 * through without trimming.
 */
class LoginScreenLoginRoute8(private val model: LoginViewModel) :
    FunctionReferenceImpl(
        2, model, LoginViewModel::class.java, "onLoginField",
        "onLoginField(Lcom/alnebex/featurelogin/model/LoginField;Ljava/lang/String;)V", 0
    ), Function2<LoginField, String, Unit> {
    override fun invoke(field: LoginField, value: String) {
        model.onLoginField(field, value)
    }
}
