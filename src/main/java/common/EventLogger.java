package common;

import analytics.Analytics;

import tracking.AnalyticsTracker;

/** The name the feedback sheet uses for AnalyticsTracker.trackEvent: an event without parameters. */
public final class EventLogger {
    public static void logEvent(Analytics analytics, String eventName) {
        AnalyticsTracker.INSTANCE.trackEvent(analytics, eventName);
    }
}
