/*
 * Pulls the token out of a login response for the Google map collector.
 */
package com.quanoria.android.apps.tracker.dataaccount

import app.user.data.LoginResponseData

object GoogleLoginTokenSelector {
    operator fun invoke(response: LoginResponseData): String {
        return response.token
    }
}
