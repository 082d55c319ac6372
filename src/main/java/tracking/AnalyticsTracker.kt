package tracking

import analytics.Analytics

/** Logs a user action as an analytics event without parameters. */
object AnalyticsTracker {
    fun trackEvent(analytics: Analytics, eventName: String) = analytics.logEvent(eventName, emptyMap<String, Any>())
}
