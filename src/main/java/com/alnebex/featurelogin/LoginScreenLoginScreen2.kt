/*
 * Login screen body placed inside its host's padding. A full-size, cropped background image is
 * stacked under a box that applies only the top padding, and that box passes the state and every
 * callback on to LoginContent. The changed flags, plus the composer's own comparison of the
 * padding, decide whether the whole body is skipped.
 */
package com.alnebex.featurelogin

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.quanoria.android.apps.skipal.R
import com.alnebex.featurelogin.model.LoginField
import com.alnebex.featurelogin.model.RegisterField
import androidx.compose.runtime.Composable
import screenstate.ProfileState as LoginUiState

class LoginScreenLoginScreen2(
    private val modifier: Modifier,
    private val state: LoginUiState,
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
    private val onLogout: () -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 1 to 3 (mask 14) carry what the caller knows about paddingValues. When they are all
        // clear, the composer compares the padding itself and adds 4 if it differs or 2 if it is
        // the same.
        if ((changed and 14) == 0) {
            dirty = changed or if (composer.changed(paddingValues)) 4 else 2
        }
        // Nothing to redraw when the padding is unchanged
        if ((dirty and 91) == 18 && composer.skipping) {
            // Mask 91 keeps bits 0, 1, 3, 4 and 6, and 18 needs only bits 1 and 4. Changed 16 with
            // equal padding gives dirty 18 and skips; different padding gives 20, which masks to
            // 16 and recomposes; changed 0 never reaches 18.
            composer.skipToGroupEnd()
        } else {
            val content: @Composable () -> Unit = {
            Box(modifier) {
                // Drawn first, so it sits behind the inner box; the null description leaves it
                // without an accessibility label.
                Image(painterResource(R.drawable.bg), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                // Only the top padding is applied, and consumeWindowInsets marks those insets as
                // used so inset-aware children do not add them again.
                Box(
                    Modifier.padding(top = paddingValues.calculateTopPadding())
                        .consumeWindowInsets(paddingValues)
                        .fillMaxSize()
                ) {
                    // LoginContent keeps its own default modifier.
                    LoginContent(
                        state, onFacebookLogin, onGoogleLogin, onEmailLogin, onImage, onMale, onFemale,
                        onRegisterField, onLoginField, onResetPassword, onRegister, onLogin, onWeightChange,
                        onHeightChangeCm, onHeightChangeFtIn, onRequestAccountDelete, onConfirm, onLogout,
                    )
                }
            }
            }
            // Called with flags 1, the force bit, so the body composes every time this branch
            // runs.
            @Suppress("UNCHECKED_CAST")
            (content as Function2<Composer, Int, Unit>)(composer, 1)
        }
    }
}
