package limits;

import app.prompt.CallFrequencyLimiter;

import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;

import duration.DurationUtils;

/**
 * The name the recommendation library uses for the lifecycle manager's createStore with its
 * omitted last argument, which defaults to false: the first call does not fire at once.
 */
public final class LimiterFactory {
    public static CallFrequencyLimiter create(LifecycleManagerImpl manager, String key, DurationUtils minTime, int minNumberOfCalls, DurationUtils sharedMinTime) {
        return manager.createStore(key, minTime, minNumberOfCalls, sharedMinTime, false);
    }
}
