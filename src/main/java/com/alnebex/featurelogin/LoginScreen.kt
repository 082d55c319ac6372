/*
 * Wires the account feature together. LoginRoute collects the view model's state and deletion
 * flag, builds one handler object per action and hands them to LoginScreen, which puts
 * LoginContent inside a Scaffold. LoginContent then picks the spinner, the forms or the profile
 * from the state alone. The handlers are passed by position, so their order must match the
 * parameter order of LoginScreen, or the actions get crossed.
 */
package com.alnebex.featurelogin

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.flow2.AccountRepository
import com.alnebex.featurelogin.model.LoginField
import com.alnebex.featurelogin.model.RegisterField
import com.projectoutdoor.coreui.extension.register
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.webcam.coredesignsystem.component.AppLoadingWheel
import com.quanoria.android.apps.webcam.coredesignsystem.component.InfoDialog
import screenstate.ProfileState

/**
 * The account screen: signing in or registering, or the signed-in user's profile. [viewModel] is
 * the activity's social sign-in; the screen's actions go to [model], each through its handler
 * (LoginScreenLoginRoute1..19).
 */
@Composable
fun LoginRoute(
    viewModel: AccountRepository,
    onNavigate: () -> Unit,
    modifier: Modifier = Modifier,
    model: LoginViewModel = hiltViewModel(),
) {
    // Both flows are collected only while the lifecycle is at least started, and each new value
    // recomposes the route.
    val state by model.uiState.collectAsStateWithLifecycle()
    val accountDeleted by model.accountDeleteSuccess.collectAsStateWithLifecycle()
    register(LoginScreenLoginRoute19)
    // Only the first two handlers, Facebook and Google, also get the activity's sign-in
    // repository. Every other action needs the view model alone.
    LoginScreen(
        state, onNavigate, LoginScreenLoginRoute1(model, viewModel),
        LoginScreenLoginRoute2(model, viewModel), LoginScreenLoginRoute3(model),
        LoginScreenLoginRoute4(model), LoginScreenLoginRoute5(model), LoginScreenLoginRoute6(model),
        LoginScreenLoginRoute7(model), LoginScreenLoginRoute8(model), LoginScreenLoginRoute9(model),
        LoginScreenLoginRoute10(model), LoginScreenLoginRoute11(model), LoginScreenLoginRoute12(model),
        LoginScreenLoginRoute13(model), LoginScreenLoginRoute14(model), LoginScreenLoginRoute15(model),
        LoginScreenLoginRoute16(model), LoginScreenLoginRoute17(model), modifier,
    )
    // Closing the message signs the user out.
    InfoDialog(
        stringResource(R.string.request_account_delete), stringResource(R.string.account_delete_requested),
        accountDeleted, LoginScreenLoginRoute18(model),
    )
}

/** The screen under a transparent top bar with a back arrow, over the background picture. */
@Composable
fun LoginScreen(
    state: ProfileState,
    onBack: () -> Unit,
    onFacebookLogin: () -> Unit,
    onGoogleLogin: () -> Unit,
    onEmailLogin: () -> Unit,
    onImage: (Uri) -> Unit,
    onMale: () -> Unit,
    onFemale: () -> Unit,
    onRegisterField: (RegisterField, String?) -> Unit,
    onLoginField: (LoginField, String) -> Unit,
    onResetPassword: (String) -> Unit,
    onRegister: () -> Unit,
    onLogin: () -> Unit,
    onWeightChange: (Int) -> Unit,
    onHeightChangeCm: (Int) -> Unit,
    onHeightChangeFtIn: (Int, Int) -> Unit,
    onRequestAccountDelete: () -> Unit,
    onConfirm: () -> Unit,
    onLogout: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scaffold's inner padding is handed to the content so it starts below the top bar. Both
    // slots are built as handler objects and then invoked with the current composer.
    Scaffold(modifier, topBar = { LoginScreenLoginScreen1(onBack)(currentComposer, 0) }) { padding ->
        LoginScreenLoginScreen2(
            Modifier.fillMaxSize(), state, onFacebookLogin, onGoogleLogin, onEmailLogin, onImage, onMale, onFemale,
            onRegisterField, onLoginField, onResetPassword, onRegister, onLogin, onWeightChange, onHeightChangeCm,
            onHeightChangeFtIn, onRequestAccountDelete, onConfirm, onLogout,
        )(padding, currentComposer, 0)
    }
}

/** The spinner while the account loads, the sign-in and registration forms, or the profile. */
@Composable
fun LoginContent(
    state: ProfileState,
    onFacebookLogin: () -> Unit,
    onGoogleLogin: () -> Unit,
    onEmailLogin: () -> Unit,
    onImage: (Uri) -> Unit,
    onMale: () -> Unit,
    onFemale: () -> Unit,
    onRegisterField: (RegisterField, String?) -> Unit,
    onLoginField: (LoginField, String) -> Unit,
    onResetPassword: (String) -> Unit,
    onRegister: () -> Unit,
    onLogin: () -> Unit,
    onWeightChange: (Int) -> Unit,
    onHeightChangeCm: (Int) -> Unit,
    onHeightChangeFtIn: (Int, Int) -> Unit,
    onRequestAccountDelete: () -> Unit,
    onConfirm: () -> Unit,
    onLogout: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Loading is matched by equality. NotLoaded and Loaded are matched by type and carry the form
    // state or the user.
    when (state) {
        // The spinner gets an empty description and fills the whole screen.
        ProfileState.Loading -> AppLoadingWheel("", modifier.fillMaxSize())
        is ProfileState.NotLoaded -> RegisterScreen(
            state, onFacebookLogin, onGoogleLogin, onEmailLogin, onImage, onMale, onFemale, onRegisterField,
            onLoginField, onResetPassword, onRegister, onLogin, modifier,
        )
        is ProfileState.Loaded -> AccountScreen(
            state.user, onImage, onWeightChange, onHeightChangeCm, onHeightChangeFtIn, onRequestAccountDelete,
            onConfirm, onLogout, modifier,
        )
    }
}
