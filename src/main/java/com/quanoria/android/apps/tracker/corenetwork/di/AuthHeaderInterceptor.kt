/*
 * Sends the chain's request onward, adding a bearer Authorization header when the authenticator
 * yields a token; with no token the request proceeds without that header.
 */
package com.quanoria.android.apps.tracker.corenetwork.di

import auth.Authenticator
import okhttp3.internal.http.RealInterceptorChain

class AuthHeaderInterceptor(
    private val chain: RealInterceptorChain,
    private val sessionProvider: Authenticator,
) {

    suspend fun intercept(): Any {
        var request = chain.request()

        // Works on a copy of the incoming request
        request = request
            .newBuilder()
            .build()

        // A null token skips the header; a token "abc" gives the value "Bearer abc".
        val token = sessionProvider.readToken()

        if (token != null) {
            val builder = request.newBuilder()
            builder.addHeader("Authorization", "Bearer $token")
            // Keeps the original method and body on the rebuilt request.
            builder.method(request.method, request.body)
            request = builder.build()
        }

        return chain.proceed(request)
    }
}
