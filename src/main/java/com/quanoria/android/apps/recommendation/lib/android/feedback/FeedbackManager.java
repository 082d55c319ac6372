/*
 * Holds the default shared preferences and a call-frequency limiter keyed "feedback", and starts
 * the feedback flow for an activity in a coroutine bound to that activity's scope. The constructor
 * reads LifecycleManagerImpl.instance twice and throws if it is null. So the lifecycle manager
 * must be set up before any FeedbackManager is created, including the one each FeedbackSheet
 * builds as a field.
 */
package com.quanoria.android.apps.recommendation.lib.android.feedback;

import android.content.SharedPreferences;

import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;

import app.trips.CoroutineBuilders;
import app.util.FlowBuilders;
import app.prompt.CallFrequencyLimiter;

import kotlin.time.DurationKt;

import limits.LimiterFactory;

import scopes.MeasureFormatter;

import kotlin.time.DurationUnit;

import duration.DurationUtils;

import androidx.fragment.app.FragmentActivity;
import checks.Preconditions;

public final class FeedbackManager {
    public final SharedPreferences preferences;
    public final CallFrequencyLimiter feedbackCache;

    public FeedbackManager() {
        final LifecycleManagerImpl manager = LifecycleManagerImpl.instance;
        if (manager == null)
            throw new IllegalArgumentException("Required value was null.".toString());
        this.preferences = FlowBuilders.defaultSharedPreferences(manager.context);
        final LifecycleManagerImpl manager1 = LifecycleManagerImpl.instance;
        if (manager1 == null)
            throw new IllegalArgumentException("Required value was null.".toString());
        // The limiter is created under the key "feedback" with a seven-day duration, the integer
        // 15 and a one-day duration, in that argument order.
        this.feedbackCache =
                LimiterFactory.create(manager1, "feedback", new DurationUtils(Preconditions.toDuration(7L, (DurationUnit) DurationUnit.DAYS)),
                        (int) 15, new DurationUtils(
                                Preconditions.toDuration(1L, (DurationUnit) DurationUnit.DAYS)));
    }

    public final void showActivity(final FragmentActivity activity) {
        CoroutineBuilders.launch(MeasureFormatter.scopeOf(activity), null, null,
                (scope, continuation) -> new FeedbackManagerImplShowActivity(activity).run(continuation), 3);
    }
}
