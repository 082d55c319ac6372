/*
 * Decides at each produce call whether to show an app-open ad and keeps the loader stocked.
 * produce increments the openKey counter and shows only when the count reaches round(multiplier ×
 * numberOfFreezesToShowOpenAd), ads are allowed, the cooldown is over and shouldShowOpenAds is
 * set; otherwise it calls showOpenAdIfNeeded(context, false) and returns NoActionState. Readiness
 * lives in openAdLoader, not in isReady. When a checked show finds no loaded ad, it sets the
 * preference that makes AdvertViewer try an interstitial on the next click.
 */
package com.quanoria.android.apps.ads.lib.android.open;

import android.content.SharedPreferences;

import ads2.CounterStore;

import app.ads.AppOpenAdContentCallback;

import app.ads.callback.AdvertViewerImpl;
import app.ads.callback.AdvertViewerConfigImpl;

import app.adview.state.CallbackDispatcher;

import app.ads.result.AdFormatProvider;
import app.ads.result.OpenFormat;

import app.prompt.DisplayingDataWithPendingResultState;
import app.prompt.NoActionState;
import app.prompt.ResultProducer;

import app.dispatch2.AdController;

import app.tasks.AdAdapterFactory;
import app.tasks.AdLoaderBase;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;

import com.google.android.gms.ads.AdError;

import androidx.lifecycle.LifecycleOwnerKt;

import utils.LayoutUtils;

import androidx.fragment.app.FragmentActivity;

import app.trips.CoroutineBuilders;

import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class OpenAdController implements ResultProducer, AdController {

    public final AdLoaderBase openAdLoader;
    public final CounterStore openKey;

    public OpenAdController() {
        OpenFormat adType = OpenFormat.INSTANCE;
        this.openKey = new CounterStore("openKey");

        AppOpenAdContentCallback adCallback = new AppOpenAdContentCallback(this);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 4);

        this.openAdLoader = new AdAdapterFactory(adCallback, callbackDispatcher).create(adType);
    }

    @Override
    public AdFormatProvider getAdType() {
        return OpenFormat.INSTANCE;
    }

    @Override
    public Boolean isReady() {
        return null;
    }

    @Override
    public void onCompleted(AdError error, boolean notifyListener) {
        LayoutUtils.handleCompletion(this, error, notifyListener);
    }

    @Override
    public void reset() {
        LayoutUtils.reset(this);
    }

    @Override
    public Object produce(FragmentActivity context, Continuation continuation) {
        // The counter grows on every call, whether or not an ad is shown, and is cleared only by
        // showOpenAdIfNeeded with checkBeforeShow true.
        int count = openKey.incrementCounter(null);
        boolean shouldShowAd = false;
        AdvertHelper helper = AdvertHelper.INSTANCE;
        AdvertViewerImpl config = AdvertHelper.getAdConfig();
        double freezesToShow = ((AdvertViewerConfigImpl) config.config).numberOfFreezesToShowOpenAd;
        // With 3 freezes and multiplier 1.0, the third call is the first that can show;
        // canShowAds, isCooldownOver and shouldShowOpenAds must also hold.
        if (count >= MathKt.roundToInt(config.getAdReductionMultiplier() * freezesToShow) && AdvertHelper.getAdConfig().canShowAds() && AdvertHelper.isCooldownOver()) {
            // Even with all checks passed, shouldShowOpenAds has the final say.
            shouldShowAd = AdvertHelper.getAdConfig().shouldShowOpenAds;
        }
        if (shouldShowAd) {
            // The lambda runs onAppStart only when the returned state invokes it, so nothing is
            // shown yet here.
            return new DisplayingDataWithPendingResultState((Function1) cont -> OpenAdControllerImplOnAppStartKt.onAppStart(this, context, (Continuation) cont));
        }
        showOpenAdIfNeeded(context, false);
        return NoActionState.INSTANCE;
    }

    /**
     * Paths: checked and loaded resets the counter and launches the show without calling
     * LayoutUtils.reset; checked and not loaded resets the counter, may load, sets the flag and
     * resets; unchecked paths load when not ready and ads are allowed, and always end with
     * LayoutUtils.reset.
     */
    public final void showOpenAdIfNeeded(FragmentActivity context, boolean checkBeforeShow) {
        if (checkBeforeShow) {
            openKey.resetCounter(null);
        }
        if (openAdLoader.isReady()) {
            if (checkBeforeShow) {
                AdvertHelper helper = AdvertHelper.INSTANCE;
                AdvertHelper.resetStartMark();
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(context), null, null,
                        (Function2) (scope, continuation) -> OpenAdControllerImplShowOpenAdIfNeededKt.showOpenAdIfNeeded(this, context, context, (Continuation) continuation), 3);
            }
        } else {
            AdvertHelper helper = AdvertHelper.INSTANCE;
            if (AdvertHelper.getAdConfig().canShowAds()) {
                openAdLoader.load();
            }
            if (checkBeforeShow) {
                SharedPreferences.Editor edit = AdvertHelper.getPreferences().edit();
                // Sets the flag read by AdvertViewer.showInterstitialIfNeeded, which then skips
                // click counting and tries an interstitial on its next call.
                edit.putBoolean("showInterstitialOnNextClick", true).apply();

                LayoutUtils.reset(this);
                return;
            }
        }
        if (!checkBeforeShow) {
            LayoutUtils.reset(this);
        }
    }
}
