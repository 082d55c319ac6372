package logincallback

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import result.SuccessState

/**
 * The Facebook login's answer on the sign-in flow's channel: the access token, then the end of the
 * flow; a cancelled or failed login ends the flow with its error.
 */
class FacebookLoginCallback(private val scope: ProducerScope<Any>) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        scope.trySend(SuccessState(result.accessToken.token))
        scope.close()
    }

    override fun onCancel() {
        scope.close(CancellationException("Facebook login cancelled"))
    }

    override fun onError(error: FacebookException) {
        scope.close(error)
    }
}
