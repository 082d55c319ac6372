/*
 * Holds a rewarded ad format, its loader and a ready flag that isReady reports, which onRewarded
 * sets to true and reset sets back to false. Completion and reset handling are passed on to
 * LayoutUtils together with this controller.
 */
package com.quanoria.android.apps.ads.lib.android.rewarded;

import app.ads.result.AdFormatProvider;
import app.ads.result.RewardedFormat;
import androidx.annotation.NonNull;
import com.quanoria.android.apps.ads.lib.android.base.AdLoader;
import com.google.android.gms.ads.AdError;
import app.dispatch2.AdController;
import app.dispatch2.DispatchingSupplier;
import utils.LayoutUtils;

public final class RewardedAdController implements AdController {
    @NonNull public final AdLoader baseController;
    @NonNull public final RewardedFormat adType;
    /**
     * Starts false, so isReady reports false until onRewarded runs.
     */
    public boolean ready = false;

    public RewardedAdController() {
        this.adType = new RewardedFormat(BaseRewardedControllerImplAdTypeKt.adType(this));
        // The format is built first because the loader is constructed with it.
        this.baseController = new AdLoader(adType, new DispatchingSupplier(this, 1),
            BaseRewardedControllerImplAdLoaderKt.adLoader(this));
    }

    @Override
    @NonNull
    public final AdFormatProvider getAdType() {
        return adType;
    }

    @Override
    public final Boolean isReady() {
        return ready;
    }

    @Override
    public final void onCompleted(AdError error, boolean notifyListener) {
        LayoutUtils.handleCompletion(this, error, notifyListener);
    }

    public final void onRewarded() {
        this.ready = true;
    }

    @Override
    public final void reset() {
        LayoutUtils.reset(this);
        this.ready = false;
    }
}
