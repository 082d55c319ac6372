/*
 * Pulls the token out of a login response for the Facebook map collector.
 */
package com.quanoria.android.apps.tracker.dataaccount

import app.user.data.LoginResponseData

object FacebookLoginTokenSelector {
    operator fun invoke(response: LoginResponseData): String {
        return response.token
    }
}
