package events;

import analytics.Analytics;

import tracking.AnalyticsTracker;

/** The name the paywall uses for AnalyticsTracker.trackEvent: an event without parameters. */
public final class AnalyticsEvents {
    public static void trackEvent(Analytics analytics, String eventName) {
        AnalyticsTracker.INSTANCE.trackEvent(analytics, eventName);
    }
}
