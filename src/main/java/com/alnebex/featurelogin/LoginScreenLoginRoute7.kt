package com.alnebex.featurelogin

import com.alnebex.featurelogin.model.RegisterField
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature must match onRegisterField. A null value is forwarded as is, so the view
 * model must handle it.
 */
class LoginScreenLoginRoute7(private val model: LoginViewModel) :
    FunctionReferenceImpl(
        2, model, LoginViewModel::class.java, "onRegisterField",
        "onRegisterField(Lcom/alnebex/featurelogin/model/RegisterField;Ljava/lang/String;)V", 0
    ), Function2<RegisterField, String?, Unit> {
    override fun invoke(field: RegisterField, value: String?) {
        model.onRegisterField(field, value)
    }
}
