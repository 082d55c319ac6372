/*
 * Runs as the cleanup when the login channel closes: it unregisters the login callback from the
 * shared LoginManager and sets state.callbackManager to null, so a later login needs a new
 * manager.
 */
package com.quanoria.android.apps.tracker.datafacebook

import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager

/**
 * Unregisters the login callback and releases the callback manager once the login flow closes.
 */
internal class FacebookDataSourceImplLoginFlow13(private val state: FacebookDataSource) :
    () -> Unit {
    override fun invoke(

    ) {
        // With no manager set, nothing happens, so calling this a second time does nothing.
        when (val it = state.callbackManager) {
            null -> {
            }
            else -> {
                val loginManager = LoginManager.getInstance()
                when (it) {
                    is CallbackManagerImpl -> loginManager.unregisterCallback(
                        it
                    )
                    else -> throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
                }
                // Cleared only after unregistering; an unexpected manager type throws first and
                // leaves the field set.
                state.callbackManager = null
            }
        }
    }
}
