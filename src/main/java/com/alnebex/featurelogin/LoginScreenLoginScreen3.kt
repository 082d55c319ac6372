/*
 * Replays a LoginScreen call during recomposition. The instance stores the screen state, the back
 * callback, every login and profile callback, the modifier and three flag words, and invoke passes
 * them back with the composer it receives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.alnebex.featurelogin

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.alnebex.featurelogin.model.LoginField
import com.alnebex.featurelogin.model.RegisterField
import screenstate.ProfileState as LoginUiState

class LoginScreenLoginScreen3(
    private val state: LoginUiState,
    private val onBack: () -> Unit,
    private val onFacebookLogin: () -> Unit,
    private val onGoogleLogin: () -> Unit,
    private val onEmailLogin: () -> Unit,
    private val onImage: (Uri) -> Unit,
    private val onMale: () -> Unit,
    private val onFemale: () -> Unit,
    private val onRegisterField: (RegisterField, String?) -> Unit,
    private val onLoginField: (LoginField, String) -> Unit,
    private val onResetPassword: (String) -> Unit,
    private val onRegister: () -> Unit,
    private val onLogin: () -> Unit,
    private val onWeightChange: (Int) -> Unit,
    private val onHeightChangeCm: (Int) -> Unit,
    private val onHeightChangeFtIn: (Int, Int) -> Unit,
    private val onRequestAccountDelete: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onLogout: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument is ignored. The stored first flag word gets bit 0 set and, like
     * changed1, goes through updateChangedFlags, while changed2 passes as is. Arguments must keep
     * LoginScreen's order, with onBack second and composer right after modifier.
     */
    override fun invoke(composer: Composer, changed: Int) {
        LoginScreen(
            state, onBack, onFacebookLogin, onGoogleLogin, onEmailLogin, onImage, onMale, onFemale,
            onRegisterField, onLoginField, onResetPassword, onRegister, onLogin, onWeightChange,
            onHeightChangeCm, onHeightChangeFtIn, onRequestAccountDelete, onConfirm, onLogout, modifier, composer,
            updateChangedFlags(this.changed or 1), updateChangedFlags(changed1), changed2
        )
    }
}
