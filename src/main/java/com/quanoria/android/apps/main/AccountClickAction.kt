/*
 * Runs the given click callback first, then logs the show-account analytics event.
 */
package com.quanoria.android.apps.main

import analytics.AnalyticsProvider

class AccountClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
        AnalyticsProvider.current.logEvent("TrackerAndroid_Main_ShowAccount")
    }
}
