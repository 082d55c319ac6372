/*
 * Logs the Google login event, then starts model.googleLogin with the repository, so the event is
 * recorded before any login work begins.
 */
package com.alnebex.featurelogin

import analytics.AnalyticsProvider
import app.flow2.AccountRepository
import tracking.AnalyticsTracker.trackEvent as logEvent

class LoginScreenLoginRoute2(
    private val model: LoginViewModel,
    private val repository: AccountRepository
) : Function0<Unit> {
    override fun invoke() {
        val analytics = AnalyticsProvider.current
        logEvent(analytics, "TrackerAndroid_Account_GoogleLogin")
        model.googleLogin(repository)
    }
}
