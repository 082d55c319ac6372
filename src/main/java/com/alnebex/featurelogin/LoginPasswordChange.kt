/*
 * Adapts a register-style change callback to the login one, ignoring the incoming field and always
 * reporting the password field.
 */
package com.alnebex.featurelogin

import com.alnebex.featurelogin.model.LoginField
import com.alnebex.featurelogin.model.RegisterField

internal class LoginPasswordChange(
    val onValueChange: (LoginField, String) -> Unit,
) : ((RegisterField, String?) -> Unit) {
    override fun invoke(field: RegisterField, value: String?) {
        // A null value is forwarded as an empty string.
        onValueChange(LoginField.PASSWORD, value.orEmpty())
    }
}
