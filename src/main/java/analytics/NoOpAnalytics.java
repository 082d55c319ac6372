/*
 * Implements Analytics so that nothing is recorded or sent. Loggers and setters only check their
 * non-null parameters, getters return fixed placeholder values, and isEnabled reports false. It is
 * the initial value of AnalyticsProvider.current, so calls made before another implementation is
 * assigned end up here.
 */
package analytics;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import checks.Preconditions;

import kotlin.coroutines.Continuation;

import java.util.Map;
import java.util.Set;

import kotlin.NotImplementedError;
import kotlin.ResultKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

public final class NoOpAnalytics implements Analytics {

    public NoOpAnalytics() {
        EmptyList emptyList = EmptyList.INSTANCE;
    }

    @Override
    public void logError(Throwable throwable, Map additionalData) {
        // Only additionalData is checked; a null throwable is accepted.
        Preconditions.checkParameterNotNull(additionalData, "additionalData");
    }

    @Override
    public Intent createIntent(String address, String subject) {
        // Returns a fresh, empty Intent with neither address nor subject applied.
        return new Intent();
    }

    @Override
    public void setUserDataProvider(UserDataProvider userDataProvider) {
        Preconditions.checkParameterNotNull(userDataProvider, "userDataProvider");
    }

    @Override
    public String getUserId() {
        // Returns the literal four-letter text "null", a non-null value, unlike getSessionId,
        // which returns a null reference.
        return "null";
    }

    @Override
    public Object recordException(Throwable throwable, Continuation continuation) {
        // Returns a failure value wrapping NotImplementedError rather than throwing; the
        // continuation is never used.
        return ResultKt.createFailure(new NotImplementedError("An operation is not implemented."));
    }

    @Override
    public void trackScreen(String screenName, LifecycleOwner lifecycleOwner) {
        Preconditions.checkParameterNotNull(screenName, "screenName");
        Preconditions.checkParameterNotNull(lifecycleOwner, "lifecycleOwner");
    }

    @Override
    public String getUserProperty(String key) {
        Preconditions.checkParameterNotNull(key, "key");
        // Every key that passes the null check maps to null.
        return null;
    }

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public void setUserProperty(Object value, String key) {
        Preconditions.checkParameterNotNull(key, "key");
    }

    @Override
    public void setRemoteConfigListener(RemoteConfigChangeListener onRemoteConfigChangeListener) {
        Preconditions.checkParameterNotNull(onRemoteConfigChangeListener, "onRemoteConfigChangeListener");
    }

    @Override
    public void logEvent(String eventName, Map params) {
        Preconditions.checkParameterNotNull(params, "params");
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public Set getProperties() {
        // Returns the shared empty set held in properties.
        return this.properties;
    }

    public final EmptySet properties = EmptySet.INSTANCE;
}
