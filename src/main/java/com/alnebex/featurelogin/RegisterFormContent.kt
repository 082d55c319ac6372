/*
 * Stores the register form state and its callbacks, and renders RegisterForm with them when
 * invoked as a composable lambda.
 */
package com.alnebex.featurelogin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alnebex.featurelogin.model.RegisterField
import state.RegisterFormUi

/**
 * Here onEmailChange and onPasswordChange take no arguments, while onValueChange receives the
 * edited field and its possibly null text.
 */
internal class RegisterFormContent(
    val state: RegisterFormUi,
    val onEmailChange: () -> Unit,
    val onPasswordChange: () -> Unit,
    val onSubmit: () -> Unit,
    val onValueChange: (RegisterField, String?) -> Unit,
    val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RegisterForm(
            state = state,
            onEmailChange = onEmailChange,
            onPasswordChange = onPasswordChange,
            onSubmit = onSubmit,
            onValueChange = onValueChange,
            modifier = modifier,
        )
    }
}
