package com.quanoria.android.apps.tracker.datafacebook

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.facebook.FacebookActivity
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.internal.CallbackManagerImpl.RequestCodeOffset
import com.facebook.login.CodeChallengeMethod
import com.facebook.login.LoginClient
import com.facebook.login.LoginManager
import com.facebook.login.n_2
import com.facebook.login.p_2
import com.facebook.o_2
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import logincallback.FacebookLoginCallback
import loginresult.LoginSuccess
import org.json.JSONException
import org.json.JSONObject

/**
 * Sends at most one result on the channel itself; later results come through the registered
 * callback, and the function then suspends until the flow closes.
 */
private suspend fun ProducerScope<Any>.loginFlow1(
    state: FacebookDataSource
) {
    val accessToken = k9.c_2.l()
    // A token that has not expired yet is reused instead of logging in again
    if (accessToken != null && !Date().after(accessToken.a)) {
        trySend(LoginSuccess(accessToken.e))
    } else {
        val loginManager = LoginManager.f.j()
        val callbackManager = state.callbackManager
        val callback = FacebookLoginCallback(this)
        // Only CallbackManagerImpl has the request-code callback map used below, so any other
        // manager, including null, fails before login starts.
        if (callbackManager !is CallbackManagerImpl) {
            throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        }
        // Registered under the Login request code; the close handler removes this same key.
        callbackManager.a.put(
            RequestCodeOffset.Login.toRequestCode(),
            n_2(loginManager, callback)
        )

        val manager = state.callbackManager
        if (manager != null) {
            val loginManagerInstance = LoginManager.f.j()
            val activity = state.context as FragmentActivity
            val permissions: Collection<String> = listOf("public_profile", "email")
            // Read authorization must not carry publish or manage permissions; one such permission
            // aborts before the request is built.
            for (permission in permissions) {
                if (d9.c_2.p(permission)) {
                    throw FacebookException(
                        "Cannot pass a publish or manage permission ($permission) to a request for read authorization"
                    )
                }
            }
            val loginConfig = com.facebook.login.k_2(permissions)
            var codeChallenge = loginConfig.c
            var codeChallengeMethod = CodeChallengeMethod.S256
            // Falls back to the plain challenge when S256 cannot be generated
            try {
                codeChallenge = v9.b_2.e(codeChallenge, codeChallengeMethod)
            } catch (e: FacebookException) {
                codeChallengeMethod = CodeChallengeMethod.PLAIN
            }
            val request = LoginClient.Request(
                loginManagerInstance.a,
                loginConfig.a.toSet(),
                loginManagerInstance.b,
                loginManagerInstance.d,
                o_2.b(),
                UUID.randomUUID().toString(),
                loginManagerInstance.e,
                loginConfig.b,
                loginConfig.c,
                codeChallenge,
                codeChallengeMethod
            )
            request.f = k9.c_2.r()
            request.j = null
            request.k = false
            request.m = false
            request.n = false
            val delegate = p_2(activity, manager)

            val logger = h9.b_2.d.k(activity)
            if (logger != null) {
                // request.m was just set to false, so the name is always "fb_mobile_login_start"
                // here.
                val eventName = if (request.m) "foa_mobile_login_start" else "fb_mobile_login_start"
                if (!s9.a_2.b(logger)) {
                    try {
                        val bundle = com.facebook.appevents.j_2.b(request.e)
                        try {
                            val loggingExtras = JSONObject()
                            loggingExtras.put("login_behavior", request.a.toString())
                            loggingExtras.put("request_code", RequestCodeOffset.Login.toRequestCode())
                            loggingExtras.put("permissions", TextUtils.join(",", request.b))
                            loggingExtras.put("default_audience", request.c.toString())
                            loggingExtras.put("isReauthorize", request.f)
                            val facebookVersion = logger.c
                            if (facebookVersion != null) {
                                loggingExtras.put("facebookVersion", facebookVersion)
                            }
                            val targetApp = request.l
                            if (targetApp != null) {
                                loggingExtras.put("target_app", targetApp.toString())
                            }
                            // A JSONException drops only these extras; the event below is still
                            // logged.
                            bundle.putString("6_extras", loggingExtras.toString())
                        } catch (e: JSONException) {
                        }
                        logger.b.a(eventName, bundle)
                    } catch (e: Throwable) {
                        s9.a_2.a(logger, e)
                    }
                }
            }

            val requestCode = RequestCodeOffset.Login.toRequestCode()
            val staticCallback = com.facebook.login.o_2(loginManagerInstance)
            // Check and put under the shared lock, so concurrent logins register the static Login
            // callback once; an existing entry is kept.
            synchronized(CallbackManagerImpl.b) {
                val staticCallbacks = CallbackManagerImpl.c
                if (!staticCallbacks.containsKey(requestCode)) {
                    staticCallbacks.put(requestCode, staticCallback)
                }
            }

            val intent = Intent()
            intent.setClass(o_2.a(), FacebookActivity::class.java)
            intent.action = request.a.toString()
            val extras = Bundle()
            extras.putParcelable("request", request)
            intent.putExtra("com.facebook.LoginFragment:Request", extras)
            var started = false
            // An unresolved intent and an ActivityNotFoundException both leave started false.
            if (o_2.a().packageManager.resolveActivity(intent, 0) != null) {
                try {
                    RequestCodeOffset.Login.toRequestCode()
                    delegate.a(intent)
                    started = true
                } catch (e: ActivityNotFoundException) {
                }
            }
            // The ERROR result is reported before throwing, and the throw skips awaitClose, so the
            // close handler does not run on this path.
            if (!started) {
                val exception = FacebookException(
                    "Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest."
                )
                LoginManager.a(
                    delegate.a as? Activity,
                    LoginClient.Result.Code.ERROR,
                    null,
                    exception,
                    false,
                    request
                )
                throw exception
            }
        }
    }

    // Reached on both the reused-token and launched-login paths; the handler runs when the flow is
    // cancelled or closed.
    awaitClose(FacebookDataSourceImplLoginFlow13(state))
}
