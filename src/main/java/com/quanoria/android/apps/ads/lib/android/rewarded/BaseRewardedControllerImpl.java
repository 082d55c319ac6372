package com.quanoria.android.apps.ads.lib.android.rewarded;

import app.ads.result.AdFormatProvider;
import app.ads.result.RewardedFormat;
import androidx.annotation.NonNull;
import com.quanoria.android.apps.ads.lib.android.base.AdLoader;
import controllers.RewardedController;
import app.dispatch2.DispatchingSupplier;
import display.ShowContext;
import helpers.LayoutUtils;
import tasks.Task;

/**
 * Rewarded ad controller; ready starts false and reset() returns it to false.
 */
public final class BaseRewardedControllerImpl
    implements RewardedController, Task {
    @NonNull public final AdLoader adLoader;
    @NonNull public final RewardedFormat adType;
    public boolean ready = false;

    public BaseRewardedControllerImpl() {
        // adType is built first because the AdLoader constructor takes it as an argument.
        this.adType = new RewardedFormat(new BaseRewardedControllerImpl$adType$1(this));
        this.adLoader = new AdLoader(adType, new DispatchingSupplier(this, 1),
            new BaseRewardedControllerImpl$adLoader$2(this));
    }

    @Override
    @NonNull
    public final AdFormatProvider getAdType() {
        return adType;
    }

    @Override
    public final Boolean getReady() {
        return ready;
    }

    @Override
    public final void show(ShowContext showContext, boolean callbackOnError) {
        LayoutUtils.show(this, showContext, callbackOnError);
    }

    @Override
    public final void reset() {
        LayoutUtils.reset(this);
        // ready is cleared after the delegated reset, so it reads false once reset() returns.
        this.ready = false;
    }
}
