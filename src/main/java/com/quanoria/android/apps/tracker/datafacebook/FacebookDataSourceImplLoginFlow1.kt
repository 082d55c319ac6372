/*
 * Emits a Facebook access token into a producer channel. It sends a cached token that is still
 * valid directly; otherwise it registers a FacebookLoginCallback bound to this scope and starts
 * the Facebook login screen so the callback can send the result. It expects state.callbackManager
 * to already be a CallbackManagerImpl, as loginFlow2 sets it. When the channel closes,
 * FacebookDataSourceImplLoginFlow13 unregisters the callback and clears the manager.
 */
package com.quanoria.android.apps.tracker.datafacebook

import androidx.fragment.app.FragmentActivity
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import java.util.Date
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import logincallback.FacebookLoginCallback
import result.SuccessState
import com.facebook.AccessToken

internal suspend fun ProducerScope<Any>.loginFlow1(
    state: FacebookDataSource
) {
    val accessToken = AccessToken.getCurrentAccessToken()
    // A token that has not expired yet is reused instead of logging in again
    if (accessToken != null && !Date().after(accessToken.expires)) {
        trySend(SuccessState(accessToken.token))
    } else {
        val loginManager = LoginManager.getInstance()
        val callbackManager = state.callbackManager
        val callback = FacebookLoginCallback(this)
        // A null manager also fails this type check, so the flow throws here before any login
        // starts.
        if (callbackManager !is CallbackManagerImpl) {
            throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        }
        loginManager.registerCallback(
            callbackManager,
            callback
        )

        val manager = state.callbackManager
        if (manager != null) {
            val loginManagerInstance = LoginManager.getInstance()
            val activity = state.activity as FragmentActivity
            // Each requested permission must be a read permission; a publish or manage one aborts
            // the flow with an exception.
            val permissions: Collection<String> = listOf("public_profile", "email")
            for (permission in permissions) {
                if (LoginManager.isPublishPermission(permission)) {
                    throw FacebookException(
                        "Cannot pass a publish or manage permission ($permission) to a request for read authorization"
                    )
                }
            }
            // Starts FacebookActivity for the result; the callback registered above receives it,
            // and a failure to start is reported to it as an error.
            loginManagerInstance.logIn(activity, manager, permissions)
        }
    }

    // Keeps the producer suspended until the channel is closed or cancelled, so the callback can
    // still send the login result; the cleanup then runs in both the cached-token and login cases.
    awaitClose(FacebookDataSourceImplLoginFlow13(state))
}
