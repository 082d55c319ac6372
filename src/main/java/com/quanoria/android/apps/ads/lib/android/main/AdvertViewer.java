/*
 * Connects the app's ad controllers to the lifecycle and decides when ads appear. The constructor
 * registers the open-ad controller and the tracking helper as app-start listeners, starts a
 * preload, and subscribes this viewer to activity callbacks, remote-config changes and tracking
 * events, so LifecycleManagerImpl.instance must be set before it runs. handle attaches result
 * listeners for the ad dialogs to each activity it is given. showInterstitialIfNeeded gates
 * interstitials on a per-key click counter and a preference flag that OpenAdController sets,
 * showRewardedAd routes through the feature-unlock presenter, and onChangeSuccess rebuilds the
 * shared config that both flows read.
 */
package com.quanoria.android.apps.ads.lib.android.main;

import android.content.SharedPreferences;

import app.ads.callback.AdvertViewerImpl;
import app.ads.callback.AdvertViewerConfigImpl;
import app.ads.callback.AdTask;

import app.adview.state.CallbackDispatcher;
import app.adview.state.DisposableSet;

import app.dispatch2.DispatchingAction;
import app.dispatch2.RewardedAdChecker;

import app.prompt.ActionHandler;
import app.prompt.FallbackAction;

import ads.ActionLambda;
import ads2.CounterStore;

import ads.tracking.TrackingHolder;
import ads.tracking.TrackingListener;

import analytics.AnalyticsProvider;
import analytics.RemoteConfigChangeListener;

import com.quanoria.android.apps.ads.lib.android.base.AdLoader;
import com.quanoria.android.apps.ads.lib.android.dialog.LoadingDialogManager;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.interstitial.InterstitialController;
import com.quanoria.android.apps.ads.lib.android.interstitial.rewarded.RewardedInterstitialAdController;
import com.quanoria.android.apps.ads.lib.android.open.OpenAdController;
import com.quanoria.android.apps.ads.lib.android.rewarded.RewardedAdController;
import com.quanoria.android.apps.ads.lib.android.tracking.TrackingHelperImpl;
import com.quanoria.android.apps.base.ui.lib.android.dialog.FragmentResultHelper;
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;

import dialogs.actions.DialogResultAction;
import dialogs.actions.SuccessRewardDialogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import utils.LayoutUtils;

import rewardedads.presentation.FeatureUnlockPresenter;
import rewardedads.presentation.PresentationData;
import rewardedads.presentation.RewardedState;

import androidx.fragment.app.FragmentActivity;

import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog;

import kotlin.Unit;

import app.trips.CoroutineBuilders;

import kotlin.math.MathKt;

public final class AdvertViewer implements ActionHandler, RemoteConfigChangeListener, TrackingListener {

    public final DisposableSet preloadTracker = new DisposableSet();
    public final RewardedInterstitialAdController rewardedController = new RewardedInterstitialAdController();

    /**
     * rewardedController is declared above, so it is already built here; the checker and the
     * interstitial controller share that one instance.
     */
    public final RewardedAdChecker interstitialLoader = new RewardedAdChecker(rewardedController);
    public final InterstitialController interstitialController = new InterstitialController(interstitialLoader, rewardedController);

    public final RewardedAdController rewardedAdController = new RewardedAdController();
    /**
     * featureUnlockPresenter and removeAdsState are built on the same RewardedAdController
     * instance, so both act on one controller.
     */
    public final FeatureUnlockPresenter featureUnlockPresenter = new FeatureUnlockPresenter(rewardedAdController);
    public final RewardedState removeAdsState = new RewardedState(rewardedAdController);

    public final OpenAdController openController = new OpenAdController();

    /**
     * Every read of LifecycleManagerImpl.instance is checked; a null at the first check aborts
     * before anything is registered, while a null at a later check leaves the earlier
     * registrations in place.
     */
    public AdvertViewer() {
        LifecycleManagerImpl manager = LifecycleManagerImpl.instance;
        if (manager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        manager.addAppStartListener(openController, new FallbackAction(0.1));

        preloadAd();
        manager = LifecycleManagerImpl.instance;
        if (manager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        manager.activityCallbacks.add(this);
        // From here on a remote-config change calls onChangeSuccess, which replaces the shared
        // config.
        AnalyticsProvider.current.setRemoteConfigListener(this);
        TrackingHelperImpl trackingHelper = TrackingHolder.tracker;
        manager = LifecycleManagerImpl.instance;
        if (manager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        manager.addAppStartListener(trackingHelper, new FallbackAction(0.99));
        manager = LifecycleManagerImpl.instance;
        if (manager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        manager.activityCallbacks.add(trackingHelper);
        trackingHelper.listeners.add(this);
    }

    @Override
    public void handle(FragmentActivity activity) {
        LoadingDialogManager.instance.hide();
        // The observer runs in the activity's lifecycle scope, so it stops when that activity is
        // destroyed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                (Function2) (scope, continuation) -> AdvertViewerImplObserveStartedDialogsKt.observeStartedDialogs(activity, activity, (Continuation) continuation), 3);
        CallbackDispatcher rewardedDialogCallback = new CallbackDispatcher(this, 3);
        // The string keys tie each listener to its dialog; renaming a key on only one side leaves
        // that dialog's result unhandled.
        // The rewarded dialog's result is whether the user chose to watch.
        FragmentResultHelper.setFragmentResultListener(activity, "RewardedAdDialog", (Function2) (action, bundle) -> rewardedDialogCallback.invoke(BaseDialog.Action.Positive.INSTANCE.equals(action)));
        // Each success-dialog key gets its own AdTask, told apart by the second argument 0, 1 or
        // 2; the countdown dialog below uses 3.
        SuccessRewardDialogs.showSuccessDialogWithCallback(activity, "FeatureRewardedSuccessDialog", new AdTask(this, 0));
        SuccessRewardDialogs.showSuccessDialogWithCallback(activity, "RewardedInterstitialAdSuccessDialog", new AdTask(this, 1));
        SuccessRewardDialogs.showSuccessDialogWithCallback(activity, "RemoveAdsRewardedSuccessDialog", new AdTask(this, 2));
        AdTask countdownCallback = new AdTask(this, 3);
        FragmentResultHelper.setFragmentResultListener(activity, "AdCountdownDialog", new DialogResultAction(0, countdownCallback));
    }

    public void preloadAd() {
        LifecycleManagerImpl manager = LifecycleManagerImpl.instance;
        if (manager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }

        // Launched on the process lifecycle scope, so the preload is not tied to any activity.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(manager.processLifecycle), null, null,
                (Function2) (scope, continuation) -> AdvertViewerImplCheckPreloadAdKt.checkPreloadAd(this, (Continuation) continuation),
                3);

    }

    /**
     * function0 is either passed to showAd on the show path or invoked at the end of this method.
     */
    public void showInterstitialIfNeeded(String str, Integer num, Function0 function0) {
        InterstitialController controller = interstitialController;
        AdvertHelper helper = AdvertHelper.INSTANCE;
        // When this flag is set, click counting is skipped entirely and the counter for str is not
        // incremented; OpenAdController sets it when a checked open ad was not loaded.
        boolean showOnNextClick = AdvertHelper.getPreferences()
                .getBoolean("showInterstitialOnNextClick", false);
        AdLoader loader = controller.baseController;
        CounterStore counter = controller.interstitialKey;
        check: {
            if (!showOnNextClick) {
                int count = counter.incrementCounter(str);
                AdvertViewerImpl config = AdvertHelper.getAdConfig();
                // Example: num null, a config value of 4 and a multiplier of 0.5 give a threshold
                // of roundToInt(2.0) = 2, so the ad is skipped while the returned count is below
                // 2. An explicit num overrides the config value.
                double clicksToShow = num != null ? num.intValue() : ((AdvertViewerConfigImpl) config.config).numberOfClicksToShowInterstitial;
                // not enough clicks counted yet: skip the interstitial
                if (count < MathKt.roundToInt(config.getAdReductionMultiplier() * clicksToShow)) {
                    break check;
                }
            }
            // Showing needs isCooldownOver and canShowAds to be true, and a loaded interstitial
            // only when the config requires one.
            if (AdvertHelper.isCooldownOver()
                    && AdvertHelper.getAdConfig().canShowAds()
                    && (!((AdvertViewerConfigImpl) AdvertHelper.getAdConfig().config).allowOnlyPreloadedInterstitials || loader.loader.isReady())) {
                // The counter is reset only when the show came from counting; with the flag set,
                // it was never incremented.
                if (!AdvertHelper.getPreferences()
                        .getBoolean("showInterstitialOnNextClick", false)) {
                    counter.resetCounter(str);
                }
                // Clearing the flag before showing returns later calls to normal click counting.
                SharedPreferences.Editor editor = AdvertHelper.getPreferences().edit();
                editor.putBoolean("showInterstitialOnNextClick", false);
                editor.apply();
                // The show path returns without invoking function0 here; it goes to showAd
                // instead.
                controller.showAd(str, function0);
                return;
            }
        }
        // When skipped or blocked, showAd(null, null) is still called if ads are allowed but
        // nothing is loaded, and function0 then runs at once, so the caller never waits.
        if (AdvertHelper.getAdConfig().canShowAds() && !loader.loader.isReady()) {
            controller.showAd(null, null);
        }
        function0.invoke();
    }

    public void showPrivacyOptions() {
        AdvertHelper helper = AdvertHelper.INSTANCE;
        // With no current activity, the privacy options are silently not shown.
        FragmentActivity activity = AdvertHelper.getLifecycleManager();
        if (activity == null) {
            return;
        }
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, (Function2) (scope, continuation) -> AdvertViewerImplShowPrivacyOptionsKt.showPrivacyOptions(activity, (Continuation) continuation), 3);
    }

    public void showRewardedAd(String featureName, boolean needRecommendation, boolean needSuccessDialog, Function1 callback) {
        // The callback hears whether the feature is unlocked once the flow ends.
        Function0 rewardedCallback = () -> callback.invoke(featureUnlockPresenter.isAllowed(featureName));
        FeatureUnlockPresenter featureUnlockController = featureUnlockPresenter;
        if (featureUnlockController.isAllowed(featureName)) {
            rewardedCallback.invoke();
        } else {
            // Storing new PresentationData replaces whatever request the presenter held before.
            featureUnlockController.presentationData = new PresentationData(featureName, needRecommendation, needSuccessDialog, rewardedCallback);
            if (needRecommendation) {
                ActionLambda action = new ActionLambda(4);
                FragmentActivity activity = AdvertHelper.getLifecycleManager();
                if (activity != null) {
                    action.invoke(activity);
                } else {
                    // Without an activity the recommendation cannot be shown, so the pending
                    // request is dismissed.
                    featureUnlockController.dismiss();
                }
            } else {
                CallbackDispatcher callbackAction = new CallbackDispatcher(featureUnlockController, 6);
                // The cast requires rewardedAdHandler to be a RewardedAdController; any other type
                // throws ClassCastException.
                RewardedAdController rewardedAd = (RewardedAdController) featureUnlockController.rewardedAdHandler;

                // The rewarded ad is loaded only when canShow starts its session.
                if (LayoutUtils.canShow(rewardedAd, new DispatchingAction(1, callbackAction, rewardedAd))) {
                    rewardedAd.baseController.load();
                }
            }
        }
    }

    /**
     * The remote values have changed: the settings are built again from them.
     */
    @Override
    public void onChangeSuccess() {
        AdvertViewerImpl config = AdvertHelper.getAdConfig();
        // The cast assumes the current config is an AdvertViewerConfigImpl;
        // showInterstitialIfNeeded and OpenAdController.produce see the new thresholds on their
        // next call.
        config.config = ((AdvertViewerConfigImpl) config.config).internalBuilder.build();
    }

    public enum Type {
        Admob, AdManager
    }

    public enum Mode {
        Release, Debug, NoAds
    }
}
