package firebasecache;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The shared FirebaseAnalytics instance that the settings sync creates once, and its lock. */
public final class AnalyticsCache {
    public static volatile FirebaseAnalytics instance;
    public static final Object lock = new Object();
}
