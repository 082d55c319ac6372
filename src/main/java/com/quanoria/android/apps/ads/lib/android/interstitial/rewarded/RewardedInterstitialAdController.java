/*
 * Holds a rewarded-interstitial ad's state: ready turns true only through onRewarded and back to
 * false in reset, and isReady reports it. Completion and clearing are handed to LayoutUtils, and
 * the format and the loader each get this controller.
 */
package com.quanoria.android.apps.ads.lib.android.interstitial.rewarded;

import app.ads.result.AdFormatProvider;
import app.ads.result.RewardedInterstitialFormat;

import app.dispatch2.AdController;
import app.dispatch2.DispatchingSupplier;

import com.google.android.gms.ads.AdError;

import com.quanoria.android.apps.ads.lib.android.base.AdLoader;

import utils.LayoutUtils;

public final class RewardedInterstitialAdController implements AdController {

    public final RewardedInterstitialFormat adType = new RewardedInterstitialFormat(
            new BaseRewardedInterstitialControllerImplAdType1(this));

    /**
     * Field initializers run in declaration order, so adType is already built when it is passed
     * here; declared the other way round, the loader would receive null.
     */
    public final AdLoader baseController = new AdLoader(adType,
            new DispatchingSupplier(this, 0),
            new BaseRewardedInterstitialControllerImplAdLoader2(this)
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
    public void onCompleted(AdError error, boolean notifyListener) {
        LayoutUtils.handleCompletion(this, error, notifyListener);
    }

    public void onRewarded() {
        this.ready = true;
    }

    @Override
    public void reset() {
        LayoutUtils.reset(this);
        this.ready = false;
    }
}
