package com.alnebex.networkuniprosoft

import auth.AccessTokenProvider
import app.flow.Preferences2 as Preferences

internal class Authenticator(
    private val preferences: Preferences
) : AccessTokenProvider {

    /**
     * A null or an empty stored access token both count as logged out.
     */
    override suspend fun isLoggedIn(): Boolean =
        !preferences.accessToken().isNullOrEmpty()
}
