/*
 * Stores login form state, a change callback and a modifier, and renders LoginForm with them when
 * invoked as a composable lambda.
 */
package com.alnebex.featurelogin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alnebex.featurelogin.model.LoginField
import forms.LoginForm as LoginFormUi

/**
 * The state type is the forms package LoginForm class, imported under another name so it does not
 * clash with the LoginForm composable called below.
 */
internal class LoginFormContent(
    val state: LoginFormUi,
    val onValueChange: (LoginField, String) -> Unit,
    val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LoginForm(
            state = state,
            onValueChange = onValueChange,
            modifier = modifier,
        )
    }
}
