/*
 * Each call logs the show-subscriptions event and then sets the shared state to true, which
 * switches PremiumScreenContentLambda to BillingView.
 */
package com.quanoria.android.apps.premium

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import analytics.AnalyticsProvider
import tracking.AnalyticsTracker

internal class ShowSubscriptionsLambda(
	public val `$showSubscriptions`: MutableState<Boolean>,
) : Function0<Unit> {
	override fun invoke() {
		AnalyticsTracker.trackEvent(AnalyticsProvider.current, "TrackerAndroid_Premium_ShowSubscriptions")
		// The event is logged on every call, even when the state is already true.
		`$showSubscriptions`.value = true
	}

}
