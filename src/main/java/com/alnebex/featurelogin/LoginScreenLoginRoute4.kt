package com.alnebex.featurelogin

import android.net.Uri

/**
 * Hands the call on to LoginViewModel.onImage. The Uri is forwarded unchanged.
 */
class LoginScreenLoginRoute4(private val model: LoginViewModel) : Function1<android.net.Uri, Unit> {
    override fun invoke(uri: android.net.Uri) {
        model.onImage(uri)
    }
}
