/*
 * Reads the stored access token for both interfaces: a user counts as logged in only when that
 * token is neither null nor empty, and accessToken returns it as stored.
 */
package com.alnebex.networkuniprosoft

import auth.AccessTokenProvider
import auth.AuthProvider
import app.flow.Preferences2 as Preferences

internal class Authenticator(
    private val preferences: Preferences
) : AccessTokenProvider, AuthProvider {

    override suspend fun isLoggedIn(): Boolean =
        !preferences.accessToken().isNullOrEmpty()

    override suspend fun accessToken(): String? = preferences.accessToken()
}
