/*
 * Stores every input RegisterScreen needs and renders it when invoked as a composable lambda. This
 * covers the loading flag, both the register and login form states, and one callback per user
 * action. onEmailChange and onPasswordChange have the (RegisterField, String?) shape of
 * LoginEmailChange and LoginPasswordChange, so those adapters can be passed here to route
 * register-style edits into login fields. onFieldChange receives only the field, without a value.
 * All values are fixed at construction, so a new instance is needed whenever any of them changes.
 */
package com.alnebex.featurelogin

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alnebex.featurelogin.model.RegisterField
import state.LoginFormUi
import state.RegisterFormUi

internal class RegisterScreenContent(
    val isLoading: Boolean,
    val formState: RegisterFormUi,
    val loginState: LoginFormUi,
    val onGenderClick: () -> Unit,
    val onPhotoClick: () -> Unit,
    val onCameraClick: () -> Unit,
    val onImageSelected: (Uri) -> Unit,
    val onTogglePassword: () -> Unit,
    val onToggleConfirm: () -> Unit,
    val onEmailChange: (RegisterField, String?) -> Unit,
    val onPasswordChange: (RegisterField, String?) -> Unit,
    val onFieldChange: (RegisterField) -> Unit,
    val onLogin: () -> Unit,
    val onRegister: () -> Unit,
    val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RegisterScreen(
            isLoading = isLoading,
            formState = formState,
            loginState = loginState,
            onGenderClick = onGenderClick,
            onPhotoClick = onPhotoClick,
            onCameraClick = onCameraClick,
            onImageSelected = onImageSelected,
            onTogglePassword = onTogglePassword,
            onToggleConfirm = onToggleConfirm,
            onEmailChange = onEmailChange,
            onPasswordChange = onPasswordChange,
            onFieldChange = onFieldChange,
            onLogin = onLogin,
            onRegister = onRegister,
            modifier = modifier,
        )
    }
}
