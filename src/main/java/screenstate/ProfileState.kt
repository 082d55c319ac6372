package screenstate

import forms.LoginForm
import forms.RegisterFormUi
import forms.UserUi
import result.UiState

/** The account screen: loading, the sign-in and registration forms, or the signed-in user's profile. */
sealed interface ProfileState {
    object Loading : ProfileState

    class NotLoaded(
        val email: Boolean,
        val loginResult: UiState?,
        val form: RegisterFormUi,
        val login: LoginForm,
        val loading: Boolean,
    ) : ProfileState

    class Loaded(val user: UserUi) : ProfileState
}
