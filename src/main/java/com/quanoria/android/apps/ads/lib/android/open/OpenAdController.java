package com.quanoria.android.apps.ads.lib.android.open;

import android.content.SharedPreferences;

import ads2.CounterStore;

import app.ads.AppOpenAdContentCallback;

import app.ads.callback.AdConfig;
import app.ads.callback.AdvertViewerConfigImpl;

import app.adview.state.CallbackDispatcher;

import app.ads.result.AdFormatProvider;
import app.ads.result.OpenFormat;

import app.prompt.DisplayingDataWithPendingResultState;
import app.prompt.NoActionState;
import app.prompt.ResultProducer;

import app.tasks.AdAdapter;
import app.tasks.AdAdapterFactory;
import app.tasks.ManagedAd;

import kotlin.coroutines.Continuation;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;

import callbacks.LoadCallback;

import scopes.MeasureFormatter;

import utils.LayoutUtils;

import androidx.fragment.app.FragmentActivity;

import app.trips.CoroutineBuilders;

import app.util3.ByteFormatter;

public final class OpenAdController implements ResultProducer, ManagedAd {

    public final AdAdapter openAdLoader;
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
    public void loadAd(LoadCallback loadCallback, boolean force) {
        LayoutUtils.loadAdDefault(this, loadCallback, force);
    }

    @Override
    public void reset() {
        LayoutUtils.resetDefault(this);
    }

    @Override
    public Object produce(FragmentActivity context, Continuation continuation) {
        // The counter rises on every produce call, whether or not an ad follows.
        int count = openKey.incrementCounter(null);
        boolean shouldShowAd = false;
        AdvertHelper helper = AdvertHelper.INSTANCE;
        AdConfig config = AdvertHelper.getAdConfig();
        double freezesToShow = ((AdvertViewerConfigImpl) config.config).numberOfFreezesToShowOpenAd;
        // With 3 freezes and multiplier 1.0, the third call is the first that can show;
        // canShowAds, isCooldownActive and shouldShowOpenAds must also hold.
        if (count >= ByteFormatter.toInt(config.getAdReductionMultiplier() * freezesToShow) && AdvertHelper.getAdConfig().canShowAds() && AdvertHelper.isCooldownActive()) {
            shouldShowAd = AdvertHelper.getAdConfig().shouldShowOpenAds;
        }
        if (shouldShowAd) {
            return new DisplayingDataWithPendingResultState(new OpenAdControllerImpl$onAppStart$2(this, context, null));
        }
        // This call passes false, so the counter is kept and only a load is attempted.
        showOpenAdIfNeeded(context, false);
        return NoActionState.INSTANCE;
    }

    public final void showOpenAdIfNeeded(FragmentActivity context, boolean checkBeforeShow) {
        // When a show is requested, the counter restarts even if no ad turns out to be loaded.
        if (checkBeforeShow) {
            openKey.resetCounter(null);
        }
        if (openAdLoader.isReady()) {
            if (checkBeforeShow) {
                AdvertHelper helper = AdvertHelper.INSTANCE;
                // The start mark is reset before the show is launched.
                AdvertHelper.resetStartMark();
                CoroutineBuilders.launch(MeasureFormatter.lifecycleScope(context), null, null,
                        new OpenAdControllerImpl$showOpenAdIfNeeded$1$1(context, this, context, null), 3);
            }
        } else {
            AdvertHelper helper = AdvertHelper.INSTANCE;
            if (AdvertHelper.getAdConfig().canShowAds()) {
                openAdLoader.load();
            }
            if (checkBeforeShow) {
                SharedPreferences.Editor edit = AdvertHelper.getPreferences().edit();
                // A requested open ad that was not loaded hands over to the interstitial: the next
                // click shows one without waiting for the click count.
                edit.putBoolean("showInterstitialOnNextClick", true).apply();

                LayoutUtils.resetDefault(this);
                return;
            }
        }
        // The state is reset here only when no show was requested; the not-loaded branch above
        // resets before returning.
        if (!checkBeforeShow) {
            LayoutUtils.resetDefault(this);
        }
    }
}
