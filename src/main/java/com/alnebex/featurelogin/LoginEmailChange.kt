/*
 * Adapts a register-style change callback to the login one, ignoring the incoming field and always
 * reporting the email field.
 */
package com.alnebex.featurelogin

import com.alnebex.featurelogin.model.LoginField
import com.alnebex.featurelogin.model.RegisterField

internal class LoginEmailChange(
    val onValueChange: (LoginField, String) -> Unit,
) : ((RegisterField, String?) -> Unit) {
    override fun invoke(field: RegisterField, value: String?) {
        // orEmpty turns a null value into an empty string.
        onValueChange(LoginField.EMAIL, value.orEmpty())
    }
}
