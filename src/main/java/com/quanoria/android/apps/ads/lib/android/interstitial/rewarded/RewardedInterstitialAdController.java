package com.quanoria.android.apps.ads.lib.android.interstitial.rewarded;

import app.ads.result.AdFormatProvider;
import app.ads.result.RewardedInterstitialFormat;

import app.dispatch2.AdController;
import app.dispatch2.DispatchingSupplier;

import app.tasks.ManagedAd;

import callbacks.LoadCallback;

import com.quanoria.android.apps.ads.lib.android.base.AdLoader;

import utils.LayoutUtils;

public final class RewardedInterstitialAdController implements AdController, ManagedAd {

    public final RewardedInterstitialFormat adType = new RewardedInterstitialFormat(
            new BaseRewardedInterstitialControllerImpl$adType$1(this));

    /**
     * Fields initialize in declaration order, so adType must stay above baseController, which
     * receives it; moving it below would pass null.
     */
    public final AdLoader baseController = new AdLoader(adType,
            new DispatchingSupplier(this, 0),
            new BaseRewardedInterstitialControllerImpl$adLoader$2(this)
    );
    public boolean ready;

    @Override
    public AdFormatProvider getAdType() {
        return adType;
    }

    @Override
    public Boolean isReady() {
        return ready;
    }

    @Override
    public void loadAd(LoadCallback callback, boolean checkReady) {
        LayoutUtils.loadAdDefault(this, callback, checkReady);
    }

    @Override
    public void reset() {
        LayoutUtils.resetDefault(this);
        // isReady reports this flag, so it is cleared after the default reset; otherwise a reset
        // controller would still read as ready.
        this.ready = false;
    }
}
