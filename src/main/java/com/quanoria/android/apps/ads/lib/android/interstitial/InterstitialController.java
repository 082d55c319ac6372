/*
 * Handles each interstitial request, either diverting it to a rewarded interstitial or loading a
 * plain interstitial. Outside the reduced-ads window and when a completion is given, a per-key
 * counter counts requests. Once the count reaches the configured threshold and the rewarded
 * checker can show, the counter resets and the completion is parked on the checker. A countdown
 * dialog is then shown, or the completion runs at once when no dialog can be shown. Otherwise,
 * once the LayoutUtils check passes, the rewarded interstitial is preloaded if enabled and idle,
 * and the interstitial loads.
 */
package com.quanoria.android.apps.ads.lib.android.interstitial;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dispatch2.AdController;
import ads2.CounterStore;
import ads2.TimeWindowStore;
import utils.LayoutUtils;
import app.ads.result.AdFormatProvider;
import app.ads.result.InterstitialFormat;
import com.quanoria.android.apps.ads.lib.android.base.AdLoader;
import com.quanoria.android.apps.ads.lib.android.data.AdFormat;
import com.quanoria.android.apps.ads.lib.android.dialog.CountdownDialog;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.interstitial.rewarded.RewardedInterstitialAdController;
import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog;
import app.ads.callback.AdvertViewerConfigImpl;
import com.google.android.gms.ads.AdError;
import kotlin.Pair;
import app.ads3.DependencyProvider;
import app.dispatch2.RewardedAdChecker;
import androidx.fragment.app.FragmentActivity;
import duration.DurationUtils;
import kotlin.jvm.functions.Function0;

public final class InterstitialController implements AdController {
    public final RewardedAdChecker checker;
    public final AdController rewardedController;
    public final InterstitialFormat adType;
    public final AdLoader baseController;
    public final CounterStore interstitialKey;
    /**
     * Counts requests per key string towards the rewarded-interstitial threshold.
     */
    public final CounterStore rewardedInterstitialKey;

    public InterstitialController(RewardedAdChecker rewardedAdChecker, RewardedInterstitialAdController rewardedInterstitialAdController) {
        this.checker = rewardedAdChecker;
        this.rewardedController = rewardedInterstitialAdController;
        this.adType = InterstitialFormat.INSTANCE;
        this.baseController = new AdLoader(adType,
            new DependencyProvider(0), new InterstitialControllerImplAdLoader2(this));
        this.interstitialKey = new CounterStore("InterstitialKey");
        this.rewardedInterstitialKey = new CounterStore("RewardedInterstitialKey");
    }

    @Override
    public final AdFormatProvider getAdType() {
        return adType;
    }

    @Override
    public final Boolean isReady() {
        return null;
    }

    @Override
    public final void onCompleted(AdError error, boolean notifyListener) {
        LayoutUtils.handleCompletion(this, error, notifyListener);
    }

    public final void showAd(String str, Function0 completion) {
        try {
            RewardedAdChecker rewardedAdChecker = this.checker;
            TimeWindowStore timeWindowStore = AdvertHelper.getAdConfig().reducedAds;
            BaseDialog dialog = null;
            // The diversion applies only outside the reduced-ads window and only when there is a
            // completion to hand over.
            if (!timeWindowStore.isWithinWindow(null) && completion != null) {
                CounterStore counter = this.rewardedInterstitialKey;
                // The counter is incremented before the comparison, so every request here advances
                // it even if canShow then fails. Example: with a threshold of 3 and the counter
                // returning 1, 2, 3, the third request diverts and resets it.
                if (counter.incrementCounter(str) >= ((AdvertViewerConfigImpl) AdvertHelper.getAdConfig().config).numberOfInterstitialToShowRewardedInterstitial && rewardedAdChecker.canShow()) {
                    counter.resetCounter(str);
                    rewardedAdChecker.readyCallback = completion;
                    FragmentActivity activity = AdvertHelper.getLifecycleManager();
                    // canShow is checked again after the callback is stored, and the countdown
                    // dialog needs a current activity.
                    if (rewardedAdChecker.canShow() && activity != null) {
                        // Show the countdown before the rewarded interstitial, reusing a dialog that is already shown.
                        Pair[] pairs = new Pair[1];
                        long countdown = ((AdvertViewerConfigImpl) AdvertHelper.getAdConfig().config).adReductionDuration;
                        String duration = DurationUtils.toIsoString(countdown);
                        pairs[0] = new Pair<>("duration", duration);
                        Bundle bundle = BundleKt.bundleOf(pairs);
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        // The tag lookup lets an existing countdown dialog be shown again instead
                        // of a second one being created; a reused dialog keeps its earlier
                        // arguments, and only a new one gets this bundle.
                        Fragment existing = fragmentManager.findFragmentByTag("AdCountdownDialog");
                        if (existing != null) {
                            dialog = (CountdownDialog) existing;
                        }
                        if (dialog != null) {
                            dialog.showDialog(fragmentManager, activity, "AdCountdownDialog");
                        } else {
                            // The dialog is created with its no-argument constructor through
                            // reflection; any reflection exception reaches the catch below.
                            Object created = CountdownDialog.class.getDeclaredConstructor().newInstance();
                            BaseDialog newDialog = (BaseDialog) created;
                            newDialog.setArguments(bundle);
                            newDialog.showDialog(fragmentManager, activity, "AdCountdownDialog");
                        }
                        // No ad is loaded on this path, and the parked completion stays on the
                        // checker.
                        return;
                    }
                    // When no dialog can be shown, the parked completion runs at once and is then
                    // cleared, so it cannot run a second time from here.
                    Function0 pending = rewardedAdChecker.readyCallback;
                    if (pending != null) {
                        pending.invoke();
                    }
                    rewardedAdChecker.readyCallback = null;
                    return;
                }
            }
            // When this check fails, neither the rewarded preload nor the interstitial load
            // happens.
            if (!LayoutUtils.canShow(this, completion)) {
                return;
            }
            RewardedInterstitialAdController rewardedInterstitialAdController = (RewardedInterstitialAdController) rewardedController;
            // The preload is skipped if the rewarded-interstitial format is disabled, if its
            // loader is already loading or if its own check, made without a completion, fails.
            if (AdvertHelper.getAdConfig().getAdFormats().contains(AdFormat.RewardedInterstitialAd)) {
                AdLoader rewardedLoader = rewardedInterstitialAdController.baseController;
                if (!rewardedLoader.loader.isLoading() && LayoutUtils.canShow(rewardedInterstitialAdController, null)) {
                    rewardedLoader.load();
                }
            }
            this.baseController.load();
        } catch (Throwable thrown) {
            // Every throwable, checked reflection exceptions included, is rethrown as is rather
            // than wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void reset() {
        LayoutUtils.reset(this);
    }

    // Passes checked reflection exceptions on unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave without a throws clause, so the
        // RuntimeException return type is never actually produced.
        throw (T) thrown;
    }
}
