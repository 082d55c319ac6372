package com.alnebex.featurelogin

import com.alnebex.featurelogin.model.LoginField

/**
 * Hands the call on to LoginViewModel.onLoginField. The value here is never null and is passed
 * through without trimming.
 */
class LoginScreenLoginRoute8(private val model: LoginViewModel) : Function2<LoginField, String, Unit> {
    override fun invoke(field: LoginField, value: String) {
        model.onLoginField(field, value)
    }
}
