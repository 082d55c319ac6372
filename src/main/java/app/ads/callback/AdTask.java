/*
 * Wraps one AdvertViewer in a Kotlin Function0 whose branch is fixed by the id given at
 * construction. Two branches run a one-shot callback held on the viewer's interstitial loader or
 * remove-ads state and then clear it. One branch dismisses the feature unlock presenter, and the
 * last starts the rewarded interstitial flow through LayoutUtils.canShow. Each branch null-checks
 * the owner and returns Unit.INSTANCE.
 */
package app.ads.callback;

import app.adview.state.CallbackDispatcher;

import app.dispatch2.RewardedAdChecker;

import checks.Preconditions;

import com.quanoria.android.apps.ads.lib.android.interstitial.rewarded.RewardedInterstitialAdController;

import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer;

import app.dispatch2.DispatchingAction;

import kotlin.jvm.functions.Function0;

import utils.LayoutUtils;

import rewardedads.presentation.CompletionData;

import rewardedads.presentation.RewardedState;

import kotlin.Unit;

// Runs one of the owner's ad callbacks, selected by the class id.
public final class AdTask implements Function0 {
    /**
     * Selects the branch in invoke(): 0 ends the feature unlock, 1 fires the interstitial ready
     * callback, 2 fires the rewarded completion, and any other value tries to show the rewarded
     * interstitial.
     */
    public final int $r8$classId;
    public final AdvertViewer owner;

    /**
     * The id is not range-checked, so a value such as 7 or -1 falls to the default branch of
     * invoke().
     */
    public AdTask(AdvertViewer owner, int classId) {
        this.$r8$classId = classId;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.$r8$classId;
        AdvertViewer owner = this.owner;
        switch (i) {
            case 0:
                Preconditions.checkParameterNotNull(owner, "this$0");
                owner.featureUnlockPresenter.dismiss();
                return unit;
            case 1: {
                Preconditions.checkParameterNotNull(owner, "this$0");
                // The callback is read, run, then cleared, so it fires once per assignment; a
                // later call finds null and only writes null again. If the callback throws, the
                // clear is skipped and the callback stays set.
                RewardedAdChecker adChecker = owner.interstitialLoader;
                Function0 readyCallback = adChecker.readyCallback;
                if (readyCallback != null) {
                    readyCallback.invoke();
                }
                adChecker.readyCallback = null;
                return unit;
            }
            case 2: {
                Preconditions.checkParameterNotNull(owner, "this$0");
                // The completion runs only when both presentationData and its completion exist.
                // presentationData is then reset to null, even when it was null already.
                RewardedState adController = owner.removeAdsState;
                CompletionData completionData = adController.presentationData;
                if (completionData != null) {
                    Function0 completion = completionData.completion;
                    if (completion != null) {
                        completion.invoke();
                    }
                }
                adController.presentationData = null;
                return unit;
            }
            default: {
                Preconditions.checkParameterNotNull(owner, "this$0");
                RewardedAdChecker adChecker = owner.interstitialLoader;
                adChecker.getClass();
                CallbackDispatcher dispatchingAction = new CallbackDispatcher(adChecker, 2);
                // Throws ClassCastException unless the controller is a
                // RewardedInterstitialAdController. The getClass() calls around it throw
                // NullPointerException when the loader or the controller is null.
                RewardedInterstitialAdController adController = (RewardedInterstitialAdController) adChecker.adController;
                adController.getClass();
                // The ad loads and shows only when canShow starts its session; otherwise canShow
                // has run the completion already.
                if (LayoutUtils.canShow(adController, new DispatchingAction(0, dispatchingAction, adController))) {
                    adController.baseController.load();
                }
                return unit;
            }
        }
    }
}
