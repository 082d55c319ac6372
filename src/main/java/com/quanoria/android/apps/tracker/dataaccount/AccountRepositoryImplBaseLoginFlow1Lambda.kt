/*
 * Transform for mapResult that reduces a login response to its token string.
 */
package com.quanoria.android.apps.tracker.dataaccount

import app.user.data.LoginResponseData

internal object AccountRepositoryImplBaseLoginFlow1Lambda : (LoginResponseData) -> String {
    override fun invoke(response: LoginResponseData): String = response.token
}
