/*
 * Decides at display time whether one of three prompts should appear and, if so, hands back a
 * deferred action for it. produce switches on type, tests the eligibility condition of the manager
 * held in target, and returns either a DisplayingDataState wrapping an action or the shared
 * NoActionState singleton. For the two recommendation prompts the action is a RecommendationAction
 * carrying the same code, 0 or 1, so the screen opened later matches the check made here. The
 * billing case wraps a DispatchingAction with code 2 instead.
 */
package app.recommendation;

import app.dispatch2.DispatchingAction;

import app.prompt.DisplayingDataState;
import app.prompt.NoActionState;
import app.prompt.ResultProducer;

import kotlin.coroutines.Continuation;

import com.quanoria.android.apps.billing.lib.android.model.core.BillingController;
import com.quanoria.android.apps.recommendation.lib.android.RecommendationManager;
import com.quanoria.android.apps.recommendation.lib.android.feedback.FeedbackManager;
import com.quanoria.android.apps.recommendation.lib.android.more.MoreAppsManager;

import androidx.fragment.app.FragmentActivity;

public final class ConditionalStep implements ResultProducer {

    /* 0: more apps, 1: feedback, otherwise: billing offer */
    public final int type;

    /**
     * Its runtime class must match type: RecommendationManager for 0 and 1, BillingController for
     * anything else, because produce casts without checking and a mismatch throws
     * ClassCastException.
     */
    public final java.lang.Object target;

    public ConditionalStep(java.lang.Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final java.lang.Object produce(FragmentActivity billingActivity, Continuation continuation) {
        boolean showFeedback;
        boolean showMoreApps;
        int type = this.type;
        java.lang.Object target = this.target;
        NoActionState noActionState = NoActionState.INSTANCE;
        switch (type) {
            case 0:
                RecommendationManager recommendationManager = (RecommendationManager) target;
                MoreAppsManager moreAppsManager = recommendationManager.moreAppsManager;
                // The && means tryTrigger on the cache is evaluated only when appsInfo is
                // non-null; with no apps info the cache is not touched at all.
                if (moreAppsManager.store.appsInfo != null && moreAppsManager.cache.tryTrigger()) {
                    showMoreApps = true;
                } else {
                    showMoreApps = false;
                }
                if (showMoreApps) {
                    return new DisplayingDataState(new RecommendationAction(recommendationManager, billingActivity, 0));
                }
                return noActionState;
            case 1:
                RecommendationManager feedbackOwner = (RecommendationManager) target;
                FeedbackManager feedbackManager = feedbackOwner.feedbackManager;
                // A missing "didSendFeedback" key reads as false, so a user who never sent
                // feedback is eligible, subject to the feedback cache's tryTrigger.
                if (!feedbackManager.preferences.getBoolean("didSendFeedback", false) && feedbackManager.feedbackCache.tryTrigger()) {
                    showFeedback = true;
                } else {
                    showFeedback = false;
                }
                if (showFeedback) {
                    return new DisplayingDataState(new RecommendationAction(feedbackOwner, billingActivity, 1));
                }
                return noActionState;
            default:
                BillingController billingController = (BillingController) target;
                boolean showOffer = false;
                // Premium users never get the offer. This build's BillingController holds no
                // display rule, and nothing creates a step of this type.
                if (!billingController.isPremium()) {
                    showOffer = true;
                }
                if (showOffer) {
                    // Code 2 is passed to DispatchingAction here, separate from the 0 and 1 used
                    // by RecommendationAction above.
                    return new DisplayingDataState(new DispatchingAction(2, billingController, billingActivity));
                }
                return noActionState;
        }
    }
}
