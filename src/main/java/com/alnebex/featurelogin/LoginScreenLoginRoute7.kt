package com.alnebex.featurelogin

import com.alnebex.featurelogin.model.RegisterField

/**
 * Hands the call on to LoginViewModel.onRegisterField. A null value is forwarded as is, so the view
 * model must handle it.
 */
class LoginScreenLoginRoute7(private val model: LoginViewModel) : Function2<RegisterField, String?, Unit> {
    override fun invoke(field: RegisterField, value: String?) {
        model.onRegisterField(field, value)
    }
}
