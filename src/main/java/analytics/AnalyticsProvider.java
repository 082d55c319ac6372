/*
 * Holds the app-wide mutable Analytics slot, which starts as a NoOpAnalytics until it is
 * reassigned.
 */
package analytics;

public final class AnalyticsProvider {
    public static final AnalyticsProvider INSTANCE = new AnalyticsProvider();
    public static Analytics current = new NoOpAnalytics();

    public static Analytics getCurrent() {
        return current;
    }
}
