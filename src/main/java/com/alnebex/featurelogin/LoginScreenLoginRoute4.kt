package com.alnebex.featurelogin

import android.net.Uri
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature strings must match onImage(Uri). The Uri is forwarded unchanged.
 */
class LoginScreenLoginRoute4(private val model: LoginViewModel) :
    FunctionReferenceImpl(1, model, LoginViewModel::class.java, "onImage", "onImage(Landroid/net/Uri;)V", 0),
    Function1<android.net.Uri, Unit> {
    override fun invoke(uri: android.net.Uri) {
        model.onImage(uri)
    }
}
