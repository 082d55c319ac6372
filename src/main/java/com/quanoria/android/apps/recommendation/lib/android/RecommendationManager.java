/*
 * Wires the recommendation features together when constructed: it keeps the app-specific feedback
 * questions, creates a FeedbackManager and takes the shared, lazily created MoreAppsManager.
 * LifecycleManagerImpl.instance must already be set, or the constructor throws before any of this
 * happens. A coroutine is then started in the process lifecycle scope, and one or two
 * ConditionalStep objects are registered as app-start listeners on the lifecycle manager.
 */
package com.quanoria.android.apps.recommendation.lib.android;

import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;
import com.quanoria.android.apps.recommendation.lib.android.feedback.FeedbackManager;
import com.quanoria.android.apps.recommendation.lib.android.more.MoreAppsManager;

import app.recommendation.ConditionalStep;
import app.prompt.FallbackAction;
import app.trips.CoroutineBuilders;
import app.util.FlowBuilders;

import java.util.List;

import checks.Preconditions;

import scopes.MeasureFormatter;

public final class RecommendationManager {
    public static RecommendationManager instance;
    /**
     * FeedbackSheet reads this list and puts these questions ahead of its own feature questions
     * when it builds the shared text.
     */
    public final List feedbackQuestions;
    public final FeedbackManager feedbackManager;
    public final MoreAppsManager moreAppsManager;

    public RecommendationManager(final List appSpecificFeedbackQuestions,
            final boolean isFirstCheckEnabled) {
        Preconditions.checkNotNullParameter(appSpecificFeedbackQuestions, "appSpecificFeedbackQuestions");
        this.feedbackQuestions = appSpecificFeedbackQuestions;
        this.feedbackManager = new FeedbackManager();
        this.moreAppsManager = (MoreAppsManager) MoreAppsManager.lazyInstance.getValue();
        final LifecycleManagerImpl manager = LifecycleManagerImpl.instance;
        if (manager == null)
            throw new IllegalArgumentException("Required value was null.".toString());
        FlowBuilders.defaultSharedPreferences(manager.context);

        final ConditionalStep firstStep = new ConditionalStep(this, (int) 0);
        final ConditionalStep secondStep = new ConditionalStep(this, (int) 1);
        final LifecycleManagerImpl lifecycleManager = LifecycleManagerImpl.instance;
        if (lifecycleManager == null)
            throw new IllegalArgumentException("Required value was null.".toString());
        CoroutineBuilders.launch(MeasureFormatter.scopeOf(lifecycleManager.processLifecycle), null, null,
                (scope, continuation) -> new RecommendationViewerImplLaunch(lifecycleManager, this).run(continuation), 3);
        // The step built with 0 is registered only when isFirstCheckEnabled is true, while the
        // step built with 1 is registered on every construction.
        if (isFirstCheckEnabled)
            lifecycleManager.addAppStartListener(firstStep, new FallbackAction(0.05));
        lifecycleManager.addAppStartListener(secondStep, new FallbackAction(0.2));
    }
}
