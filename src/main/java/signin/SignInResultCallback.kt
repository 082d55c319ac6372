package signin

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.channels.ProducerScope
import result.SuccessState
import result.UiState

/**
 * The Google sign-in screen's answer on the sign-in flow's channel: the account's ID token, then
 * the end of the flow; a cancelled or failed sign-in ends the flow with its error.
 */
class SignInResultCallback(private val scope: ProducerScope<UiState>) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
            scope.trySend(SuccessState(account.idToken))
            scope.close()
        } catch (e: ApiException) {
            scope.close(e)
        }
    }
}
