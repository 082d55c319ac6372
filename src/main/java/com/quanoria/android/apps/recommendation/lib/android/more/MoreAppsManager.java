/*
 * Manages the list of other apps to recommend through a single shared instance created lazily.
 * That instance holds a call-frequency limiter keyed "moreApps" and a MoreAppsDataManagerImpl
 * store. Loading and showing both run as coroutines in the given activity's scope. showActivity
 * requires the store's appsInfo to be set already; otherwise it throws at once instead of
 * launching anything.
 */
package com.quanoria.android.apps.recommendation.lib.android.more;

import java.util.List;

import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;

import app.ads3.DependencyProvider;
import app.prompt.CallFrequencyLimiter;
import app.trips.CoroutineBuilders;

import kotlin.time.DurationKt;

import limits.LimiterFactory;

import scopes.MeasureFormatter;

import kotlin.time.DurationUnit;

import duration.DurationUtils;

import androidx.fragment.app.FragmentActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import checks.Preconditions;

public final class MoreAppsManager {
    /**
     * The instance is created on first access through the Lazy. RecommendationManager fetches it
     * from here, so LifecycleManagerImpl.instance must already be set by then.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(new DependencyProvider(1));
    public final CallFrequencyLimiter cache;
    public final MoreAppsDataManagerImpl store;

    public MoreAppsManager() {
        final LifecycleManagerImpl manager = LifecycleManagerImpl.instance;
        if (manager == null)
            throw new IllegalArgumentException("Required value was null.".toString());
        // The limiter is created under the key "moreApps" with a fifteen-day duration, the integer
        // 20 and a one-day duration, in that argument order.
        this.cache =
                LimiterFactory.create(manager, "moreApps", new DurationUtils(Preconditions.toDuration(15L, (DurationUnit) DurationUnit.DAYS)),
                        (int) 20, new DurationUtils(
                                Preconditions.toDuration(1L, (DurationUnit) DurationUnit.DAYS)));
        this.store = new MoreAppsDataManagerImpl();
    }

    public final void loadDataIfNeeded(final FragmentActivity activity) {
        CoroutineBuilders.launch(MeasureFormatter.scopeOf(activity), null, null,
                (scope, continuation) -> MoreAppsManagerKt.loadDataIfNeeded(this, continuation), 3);
    }

    public final void showActivity(final FragmentActivity activity) {
        // The coroutine keeps the list reference read here, even if store.appsInfo is replaced
        // after the call.
        final List appsInfo = this.store.appsInfo;
        if (appsInfo == null)
            throw new IllegalArgumentException("Required value was null.".toString());
        CoroutineBuilders.launch(MeasureFormatter.scopeOf(activity), null, null,
                (scope, continuation) -> MoreAppsManagerKt.showActivity(activity, appsInfo, continuation), 3);
    }
}
