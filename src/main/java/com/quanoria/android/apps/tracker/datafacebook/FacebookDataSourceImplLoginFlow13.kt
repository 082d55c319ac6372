package com.quanoria.android.apps.tracker.datafacebook

import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.internal.CallbackManagerImpl.RequestCodeOffset
import com.facebook.login.LoginManager

/**
 * Unregisters the login callback and releases the callback manager once the login flow closes.
 */
internal class FacebookDataSourceImplLoginFlow13(private val state: FacebookDataSource) :
    () -> Unit {
    override fun invoke(

    ) {
        // A second run does nothing, because the first run sets callbackManager to null.
        when (val it = state.callbackManager) {
            null -> {
            }
            else -> {
                LoginManager.f.j()
                when (it) {
                    is CallbackManagerImpl -> it.a.remove(
                        RequestCodeOffset.Login.toRequestCode()
                    )
                    else -> throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
                }
                // Clearing the field releases the manager; loginFlow2 installs a new one for the
                // next login.
                state.callbackManager = null
            }
        }
    }
}
