package com.quanoria.android.apps.tracker.corenetwork.di

import auth.AuthProvider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each call of the server's client with the account's token ("Authorization: Token <key>");
 * calls go unsigned while no one is signed in.
 */
class AuthInterceptor(private val authProvider: AuthProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = runBlocking { authProvider.accessToken() }
        val request = chain.request()
        return chain.proceed(if (token.isNullOrEmpty()) request else request.newBuilder().header("Authorization", "Token $token").build())
    }
}
