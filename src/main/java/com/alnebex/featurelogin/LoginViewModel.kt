/*
 * Runs a login, registration and profile-editing screen. The signed-in user from the repository,
 * the shared form objects, the unit preference and several flags are merged into one ProfileState
 * flow. Unsaved weight, height and image edits are then laid over a loaded user. UI callbacks
 * change the forms or push values into small MutableStateFlows, each on viewModelScope, and
 * uiState re-emits. Repository flows for login, registration, profile update and account deletion
 * are collected in place, with errors sent to the alerter and login outcomes stored in
 * loginResult.
 */
package com.alnebex.featurelogin

import app.flow2.AccountRepository2 as AccountRepository
import app.flow2.AccountRepository as SocialAuthRepository
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.user.Gender
import com.alnebex.featurelogin.model.LoginField
import com.alnebex.featurelogin.model.RegisterField
import com.alnebex.featurelogin.model.toDomain
import com.alnebex.featurelogin.model.toUser
import forms.LoginForm
import forms.RegisterFormUi
import forms.UserUi
import forms.toUi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import result.ErrorResult
import result.ErrorState
import result.LoadingState
import result.SuccessResult
import result.SuccessState
import result.UiState
import screenstate.ProfileState
import app.flow.Preferences2 as Preferences
import settings.toUnit
import units.format.Alerter
import units.format.ValueFormatter
import app.user.data.User

/**
 * context is used both for resource strings in alerts and for the mapping between form models and
 * domain users.
 */
class LoginViewModel(
    private val repository: AccountRepository,
    preferences: Preferences,
    private val display: ValueFormatter,
    private val alerter: Alerter,
    private val context: Context,
) : ViewModel() {
    /**
     * Becomes true only after a successful account-delete request and goes back to false in
     * closeAccountDeleteSuccessDialog.
     */
    val accountDeleteSuccess = MutableStateFlow(false)
    private val loading = MutableStateFlow(false)
    private val emailLoginVisible = MutableStateFlow(true)
    private val loginResult = MutableStateFlow<UiState?>(null)
    /**
     * Each form is one long-lived object that the callbacks change in place, and the same instance
     * is then emitted again on its flow.
     */
    private val profileForm = RegisterFormUi()
    private val loginForm = LoginForm()

    private val profileFormFlow = MutableStateFlow(profileForm)
    private val loginFormFlow = MutableStateFlow(loginForm)

    /**
     * A null in any of these four means there is no pending edit. A non-null value is applied over
     * every Loaded state until onConfirm sets it back to null.
     */
    private val weightChange = MutableStateFlow<Int?>(null)
    private val heightCmChange = MutableStateFlow<Int?>(null)
    private val heightFtInChange = MutableStateFlow<Pair<Int, Int>?>(null)
    private val imageUriChange = MutableStateFlow<Uri?>(null)

    /**
     * The seven-flow combine receives an array in argument order: 0 user state, 1 email
     * visibility, 2 login result, 3 register form, 4 login form, 5 unit preference, 6 loading. The
     * result starts as ProfileState.Loading and stays shared for 5 seconds after the last
     * subscriber leaves.
     */
    val uiState = combine(
        repository.userFlow(),
        emailLoginVisible,
        loginResult,
        profileFormFlow,
        loginFormFlow,
        (preferences as PreferencesStore).dataStore.data.map { it.toUnit() },
        loading,
    ) {
        // account is null when the repository state is not a SuccessState or carries no data, and
        // then the screen shows the sign-in and registration forms instead of the profile.
        val account = (it[0] as? SuccessState)?.data as User?
        if (account == null)
            // Only this branch uses the flags and forms at indices 1 to 4 and 6, while the unit at
            // index 5 only matters for a loaded user.
            ProfileState.NotLoaded(
                email = it[1] as Boolean,
                loginResult = it[2] as UiState?,
                form = it[3] as RegisterFormUi,
                login = it[4] as LoginForm,
                loading = it[6] as Boolean,
            )
        else
            ProfileState.Loaded(account.toUi(it[5] as Unit, display))
    }.combine(weightChange) { state, weight ->
        if (state is ProfileState.Loaded && weight != null) {
            // The Loaded state's user object is changed in place, so these edits ride along with
            // whatever the upstream combine produced.
            val user = state.user
            user.weightInput = weight
            // Input and label are set before the unit is checked, so for a unit other than METRIC
            // or IMPERIAL the state returns with weightKg left as it was.
            val value = weight.toFloat()
            val unit = user.unit
            user.weightLabel = display.formatWeight(unit, value)
            // imperial input is in pounds, kept in kilograms
            user.weightKg = when (unit) {
                Unit.METRIC -> value
                // For example, 150 under IMPERIAL gives 150 × 0.45359236 ≈ 68.04 kg.
                Unit.IMPERIAL -> value * 0.45359236f
                else -> return@combine state
            }
        }
        state
    }.combine(heightCmChange) { state, heightCm ->
        if (state is ProfileState.Loaded && heightCm != null) {
            val user = state.user
            user.heightCmInput = heightCm
            val value = heightCm.toFloat()
            user.heightLabel = display.formatLength(user.unit, value)
            // The centimeter input is stored as it is, and the label is formatted from that same
            // value for the user's unit.
            user.heightCm = value
        }
        state
    }.combine(heightFtInChange) { state, ftIn ->
        if (state is ProfileState.Loaded && ftIn != null) {
            val user = state.user
            val ft = ftIn.first
            val inches = ftIn.second
            // feet and inches converted to centimeters
            val value = inches * 2.54f + ft * 30.48f
            user.heightFeetInput = ft
            user.heightInchesInput = inches
            user.heightLabel = display.formatLength(user.unit, value)
            user.heightCm = value
        }
        state
    }.combine(imageUriChange) { state, uri ->
        if (state is ProfileState.Loaded && uri != null) {
            println("================ ehehehe image")
            state.user.imageUri = uri
        }
        state
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ProfileState.Loading)

    fun facebookLogin(socialAuth: SocialAuthRepository) {
        // Every state from the social login is passed on to loginResult, a failure also shown as the
        // email sign-in's. Collection ends when viewModelScope is cancelled.
        viewModelScope.launch {
            socialAuth.loginWithFacebookFlow()
                .onEach { socialLoginResult(it) }
                .collect()
        }
    }

    /**
     * Follows the same path as facebookLogin, only with the Google flow.
     */
    fun googleLogin(socialAuth: SocialAuthRepository) {
        viewModelScope.launch {
            socialAuth.loginWithGoogleFlow()
                .onEach { socialLoginResult(it) }
                .collect()
        }
    }

    /**
     * An error raises an alert carrying the exception, and every state, error or not, is then
     * stored as the login result.
     */
    private suspend fun socialLoginResult(state: UiState) {
        if (state is ErrorState) {
            alerter.alert(R.string.error, R.string.error_while_logging, R.color.error, state.exception)
        }
        loginResult.emit(state)
    }

    /**
     * Gender lives only on the registration form, which is emitted again so the NotLoaded state
     * picks it up.
     */
    fun onMale() {
        viewModelScope.launch {
            profileForm.gender = Gender.MALE
            profileFormFlow.emit(profileForm)
        }
    }

    fun onFemale() {
        viewModelScope.launch {
            profileForm.gender = Gender.FEMALE
            profileFormFlow.emit(profileForm)
        }
    }

    /**
     * The target is decided by uiState at the moment the coroutine runs. With a loaded profile the
     * image becomes a pending edit, and otherwise it goes onto the registration form.
     */
    fun onImage(uri: Uri) {
        viewModelScope.launch {
            if (uiState.value is ProfileState.Loaded)
                imageUriChange.emit(uri)
            else {
                profileForm.imageUri = uri
                profileFormFlow.emit(profileForm)
            }
        }
    }

    fun onHeightChangeCm(cm: Int) {
        viewModelScope.launch { heightCmChange.emit(cm) }
    }

    fun onHeightChangeFtIn(ft: Int, inches: Int) {
        viewModelScope.launch { heightFtInChange.emit(ft to inches) }
    }

    /**
     * The combine reads this value by the user's unit, so it is taken as pounds under IMPERIAL.
     */
    fun onWeightChange(kg: Int) {
        viewModelScope.launch { weightChange.emit(kg) }
    }

    /**
     * Each call flips the current visibility.
     */
    fun emailLogin() {
        viewModelScope.launch {
            emailLoginVisible.emit(!emailLoginVisible.value)
        }
    }

    fun onLoginField(field: LoginField, value: String) {
        viewModelScope.launch {
            when (field) {
                LoginField.EMAIL -> loginForm.email = value
                LoginField.PASSWORD -> loginForm.password = value
            }
            // Validation runs again only once the form reports dirty, and the form is emitted
            // either way.
            if (loginForm.dirty)
                loginForm.isValid()
            loginFormFlow.emit(loginForm)
        }
    }

    fun onRegisterField(field: RegisterField, value: String?) {
        viewModelScope.launch {
            when (field) {
                RegisterField.NAME -> profileForm.firstName = value
                RegisterField.SURNAME -> profileForm.lastName = value
                RegisterField.EMAIL -> profileForm.email = value
                RegisterField.PASSWORD -> profileForm.password = value
                RegisterField.CONFIRM_PASSWORD -> profileForm.confirmPassword = value
            }
            // Same pattern as onLoginField, gated by changed instead of dirty.
            if (profileForm.changed)
                profileForm.isValid()
            profileFormFlow.emit(profileForm)
        }
    }

    fun onLogin() {
        viewModelScope.launch {
            // An invalid form is not sent anywhere. It is only emitted again after isValid has run
            // on it.
            if (loginForm.isValid()) {
                repository.loginFlow(loginForm.email, loginForm.password)
                    .onEach { state ->
                        if (state is ErrorState) {
                            val error = state.exception
                            // A NotAuthenticated failure shows the wrong-credentials message
                            // without a cause, while every other failure shows the generic message
                            // with the exception attached.
                            val isAuth = error is CommonFailure.NotAuthenticated
                            val message = if (isAuth) R.string.wrong_email_or_password else R.string.error_while_logging
                            val cause = if (isAuth) null else error
                            alerter.alert(R.string.error, message, R.color.error, cause)
                        }
                        loginResult.emit(state)
                    }
                    .collect()
            } else
                loginFormFlow.emit(loginForm)
        }
    }

    fun onRegister() {
        viewModelScope.launch {
            if (!profileForm.isValid())
                profileFormFlow.emit(profileForm)
            else {
                // If firstName or password is null, registration stops here without any message, even
                // though isValid passed.
                val name = profileForm.firstName ?: return@launch
                val password = profileForm.password ?: return@launch
                // Name and password are passed to the repository apart from the user built from
                // the form.
                val user = profileForm.toUser(context)

                repository.registrationFlow(user, name, password)
                    .onEach { state ->
                        if (state is ErrorState) {
                            alerter.alert(R.string.error, R.string.error_while_logging, R.color.error, state.exception)
                        }
                        loginResult.emit(state)
                    }
                    .collect()
            }
        }
    }

    fun onConfirm(form: UserUi) {
        viewModelScope.launch {
            // The pending edits are cleared before saving, so the next emissions show the
            // repository's user instead of the overlays.
            weightChange.value = null
            imageUriChange.value = null
            heightCmChange.value = null
            heightFtInChange.value = null

            val user = form.toDomain(context)
            repository.updateUserFlow(user)
                .onEach { state ->
                    when (state) {
                        is SuccessState -> {
                            // loading is true only between a LoadingState and the following
                            // success or error. Success also shows the profile-updated message.
                            loading.emit(false)
                            alerter.show("", context.getString(R.string.profile_updated), R.color.success)
                        }

                        is LoadingState -> loading.emit(true)

                        is ErrorState -> {
                            alerter.alert(R.string.error, R.string.server_error, R.color.error, state.exception)
                            loading.emit(false)
                        }
                    }
                }
                .collect()
        }
    }

    /**
     * Only success and error states have an effect, and any other state from the request is
     * ignored.
     */
    fun onRequestAccountDelete() {
        viewModelScope.launch {
            repository.requestAccountDelete()
                .onEach {
                    if (it is SuccessState)
                        accountDeleteSuccess.emit(true)
                    else if (it is ErrorState) {
                        alerter.alert(R.string.error, R.string.request_account_delete_fail, R.color.error, it.exception)
                    }
                }.collect()
        }
    }

    fun closeAccountDeleteSuccessDialog() {
        viewModelScope.launch {
            // The dialog flag is reset before logout, so the success dialog is not shown again.
            accountDeleteSuccess.emit(false)
            repository.logout()
        }
    }

    fun onLogout() {
        viewModelScope.launch {
            // Clearing loginResult first keeps an earlier login outcome out of the next NotLoaded
            // state.
            loginResult.emit(null)
            repository.logout()
        }
    }

    fun onResetPassword(email: String) {
        viewModelScope.launch {
            // resetPassword is a single suspending call rather than a flow, and loading is set
            // around it. A NotFound failure shows the not-registered message without a cause,
            // while other failures show the server error with the exception.
            loading.emit(true)
            when (val result = repository.resetPassword(email)) {
                is SuccessResult -> alerter.show("", context.getString(R.string.new_password_sent), R.color.success)
                is ErrorResult -> {
                    val error = result.exception
                    val notFound = error is CommonFailure.NotFound
                    val message = if (notFound) R.string.wrong_email_not_registered else R.string.server_error
                    val cause = if (notFound) null else error
                    alerter.alert(R.string.error, message, R.color.error, cause)
                }
            }
            loading.emit(false)
        }
    }
}
