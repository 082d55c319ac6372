/*
 * Builds the signed-out screen as one scrolling column. It holds the social sign-in buttons, a
 * divider, and then either the sign-in or the registration form, chosen by the state's email flag.
 * The text fields keep their own text and forward every change by field. The state supplies only
 * the errors, gender, photo and loading flags. A progress dialog sits over everything while either
 * loading condition holds.
 */
package com.alnebex.featurelogin

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.alnebex.featurelogin.model.LoginField
import com.alnebex.featurelogin.model.RegisterField
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coremodel.user.Gender
import com.quanoria.android.apps.webcam.coredesignsystem.component.AppButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.ButtonStyle
import com.quanoria.android.apps.webcam.coredesignsystem.component.ProgressDialog
import forms.LoginForm as LoginFormUi
import forms.RegisterFormUi
import result.LoadingState
import screenstate.ProfileState

/**
 * Signing in with Facebook or Google, and by email: the sign-in form while [ProfileState.NotLoaded.email]
 * is on, else the registration form with a photo and the gender. [onEmailLogin] switches between
 * the two. A spinner covers the screen while a request runs.
 */
@Composable
fun RegisterScreen(
    state: ProfileState.NotLoaded,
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
    modifier: Modifier = Modifier,
) {
    // The launcher opens the system photo picker and passes the chosen Uri to onImage. It is
    // registered here, in composition, so the photo button can launch it.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(), RegisterScreenCameraLaunch(onImage))
    Column(
        modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AppButton(stringResource(R.string.facebook), onFacebookLogin, Modifier.fillMaxWidth(), ButtonStyle.WHITE)
        AppButton(stringResource(R.string.google), onGoogleLogin, Modifier.fillMaxWidth(), ButtonStyle.WHITE)
        RegisterDivider(Modifier)
        if (state.email) {
            LoginForm(state.login, onLoginField, Modifier.fillMaxWidth())
            // The reset link sends the address as the login state holds it at the moment of the
            // tap.
            TextButton({ onResetPassword(state.login.email) }) { with(RegisterScreenLambda1) { invoke() } }
            AppButton(stringResource(R.string.login), onLogin, Modifier.fillMaxWidth())
            TextButton(onEmailLogin) { Text(stringResource(R.string.register)) }
        } else {
            // With no photo chosen yet, the button gets Uri.EMPTY and shows its placeholder.
            PhotoButton(state.form.imageUri ?: Uri.EMPTY, RegisterPhotoPickerLaunch(launcher), Modifier.align(Alignment.CenterHorizontally))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // A gender button is filled only when the form's gender matches it, so both stay
                // white while no gender is set.
                GenderButton(Modifier.weight(1f), onMale, state.form.gender == Gender.MALE, true, stringResource(R.string.male))
                GenderButton(Modifier.weight(1f), onFemale, state.form.gender == Gender.FEMALE, true, stringResource(R.string.female))
            }
            RegisterForm(state.form, onRegister, onRegisterField, Modifier.fillMaxWidth())
            TextButton(onEmailLogin) { Text(stringResource(R.string.login)) }
        }
    }
    // The dialog shows if the state's own loading flag is set or a sign-in is in progress.
    ProgressDialog(state.loading || state.loginResult is LoadingState)
}

/** The address and password, each marked while the form holds it in error. */
@Composable
fun LoginForm(state: LoginFormUi, onValueChange: (LoginField, String) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each field is marked in error only while the form's error set holds its LoginField, and
        // it reports changes through its own wrapper of onValueChange.
        RegisterTextField(stringResource(R.string.email), "", RegisterField.EMAIL, true, LoginField.EMAIL in state.errors, LoginEmailChange(onValueChange), Modifier.fillMaxWidth())
        RegisterTextField(stringResource(R.string.password), "", RegisterField.PASSWORD, true, LoginField.PASSWORD in state.errors, LoginPasswordChange(onValueChange), Modifier.fillMaxWidth())
    }
}

/** The registration's fields and its button ([onSubmit]). */
@Composable
fun RegisterForm(state: RegisterFormUi, onSubmit: () -> Unit, onValueChange: (RegisterField, String?) -> Unit, modifier: Modifier = Modifier) {
    // Labels are paired with fields by position. RegisterField.entries must therefore keep the
    // order name, surname, email, password, confirmation and hold no more than five entries, or
    // labels[index] fails.
    val labels = listOf(R.string.name, R.string.surname, R.string.email, R.string.password, R.string.confirm_password)
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        RegisterField.entries.forEachIndexed { index, field ->
            RegisterTextField(stringResource(labels[index]), "", field, true, field in state.errors, onValueChange, Modifier.fillMaxWidth())
        }
        AppButton(stringResource(R.string.register), onSubmit, Modifier.fillMaxWidth())
    }
}

/**
 * A form's text field: it keeps the text typed and hands each change on for [field]. The password
 * fields hide their text until their eye is tapped.
 */
@Composable
fun RegisterTextField(
    label: String,
    placeholder: String,
    field: RegisterField,
    enabled: Boolean,
    isError: Boolean,
    onValueChange: (RegisterField, String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The typed text lives only here and starts empty each time the field enters composition. The
    // form state never writes back into it.
    var text by remember { mutableStateOf("") }
    val passwordState = remember { mutableStateOf(false) }
    // Both password fields mask their text and use the password keyboard, and the email field gets
    // the email keyboard.
    val password = field == RegisterField.PASSWORD || field == RegisterField.CONFIRM_PASSWORD
    // Every field except the confirmation moves on with Next, and the confirmation shows Done.
    val hasNextField = field != RegisterField.CONFIRM_PASSWORD
    val onChange = RegisterTextFieldOnChange(onValueChange, field)
    // Each edit first updates the local text, so the field shows it at once, and then forwards it
    // for the field.
    OutlinedTextField(
        text, { text = it; onChange(it) }, modifier, enabled,
        label = { RegisterTextFieldLabel(label)() },
        placeholder = { Text(placeholder) },
        trailingIcon = { RegisterTextFieldTrailingIcon(field, passwordState)() },
        isError = isError,
        visualTransformation = if (password && !passwordState.isPasswordVisible()) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(
            keyboardType = if (password) KeyboardType.Password else if (field == RegisterField.EMAIL) KeyboardType.Email else KeyboardType.Text,
            imeAction = if (hasNextField) ImeAction.Next else ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onAny = RegisterTextFieldKeyboardActions(hasNextField)),
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(focusedContainerColor = Color.White, unfocusedContainerColor = Color.White),
    )
}

/**
 * Reads the eye toggle. Its starting value, false, keeps the password masked.
 */
internal fun MutableState<Boolean>.isPasswordVisible() = value

/** A gender to pick: filled in the primary colour while [selected], else white. */
@Composable
fun GenderButton(modifier: Modifier, onClick: () -> Unit, selected: Boolean, enabled: Boolean, text: String) {
    // The selected button takes the theme's default colours, and the others are white with black
    // text.
    val colors = if (selected) ButtonDefaults.buttonColors() else ButtonDefaults.buttonColors(Color.White, Color.Black)
    Button(onClick, modifier, enabled, colors = colors) { Text(text) }
}

/** The user's photo in a round button, or the photo picture while there is none ([Uri.EMPTY]). */
@Composable
fun PhotoButton(photoUri: Uri, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Zero content padding lets the picture fill the whole 96 dp circle, and crop scaling keeps it
    // covered whatever the image's shape.
    Button(onClick, modifier.size(96.dp), shape = CircleShape, contentPadding = PaddingValues(0.dp)) {
        // The placeholder appears only for Uri.EMPTY itself. Any other Uri goes to AsyncImage,
        // even one that fails to load.
        if (photoUri == Uri.EMPTY) with(RegisterScreenLambda2) { invoke() }
        else AsyncImage(photoUri, stringResource(R.string.photo), Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    }
}

/**
 * A white line with 8 dp of space above and below, set between social and email sign-in.
 */
@Composable
fun RegisterDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier.padding(vertical = 8.dp), color = Color.White)
}
