/*
 * Declares the analytics contract the app codes against: event and error logging, user and session
 * ids, user properties, screen tracking, and hooks for remote-config changes and user data. The
 * static PROVIDER field and the parameterless logEvent helper both reach AnalyticsProvider, whose
 * current implementation receives events through AnalyticsTracker.
 */
package analytics;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.Continuation;

import java.util.Map;
import java.util.Set;

import tracking.AnalyticsTracker;

public interface Analytics {
    public static final AnalyticsProvider PROVIDER = AnalyticsProvider.INSTANCE;

    Intent createIntent(String address, String subject);

    String getSessionId();

    String getUserId();

    String getUserProperty(String key);

    boolean isEnabled();

    void logError(Throwable throwable, Map additionalData);

    void logEvent(String eventName, Map params);

    /**
     * Logs eventName without parameters through the current provider.
     */
    static void logEvent(String eventName) {
        // Reads AnalyticsProvider.current at call time, so the event goes to whichever
        // implementation is assigned at that moment.
        AnalyticsTracker.INSTANCE.trackEvent(AnalyticsProvider.current, eventName);
    }

    Set getProperties();

    Object recordException(Throwable throwable, Continuation continuation);

    void setRemoteConfigListener(RemoteConfigChangeListener onRemoteConfigChangeListener);

    void setUserDataProvider(UserDataProvider userDataProvider);

    void setUserProperty(Object property, String key);

    void trackScreen(String screenName, LifecycleOwner lifecycleOwner);
}
