/*
 * Deferred task that opens either the more-apps screen or the feedback screen of a
 * RecommendationManager in a given activity. Building it does nothing; only invoke performs the
 * call, which lets a caller decide eligibility first and show the screen later.
 */
package app.recommendation;

import com.quanoria.android.apps.recommendation.lib.android.RecommendationManager;

import checks.Preconditions;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

public final class RecommendationAction implements Function0 {

    /* 0 shows the more-apps screen, anything else the feedback screen */
    public final int action;

    public final RecommendationManager manager;

    public final FragmentActivity activity;

    public RecommendationAction(RecommendationManager recommendationManager, FragmentActivity billingActivity, int action) {
        this.action = action;
        this.manager = recommendationManager;
        this.activity = billingActivity;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        Unit unitResult = Unit.INSTANCE;
        FragmentActivity billingActivity = this.activity;
        RecommendationManager manager = this.manager;
        // Only code 0 is matched explicitly; every other value, including the 1 passed by
        // ConditionalStep, falls through to the feedback screen.
        switch (action) {
            case 0:
                Preconditions.checkNotNullParameter(manager, "this$0");
                Preconditions.checkNotNullParameter(billingActivity, "$activity");
                manager.moreAppsManager.showActivity(billingActivity);
                // Both branches return Unit.INSTANCE, so the caller gets no signal of which screen
                // was opened.
                return unitResult;
            default:
                Preconditions.checkNotNullParameter(manager, "this$0");
                Preconditions.checkNotNullParameter(billingActivity, "$activity");
                manager.feedbackManager.showActivity(billingActivity);
                return unitResult;
        }
    }
}
