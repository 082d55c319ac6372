/*
 * Decides whether a rewarded interstitial ad may be shown now by combining the global AdvertHelper
 * config and cooldown with the wrapped controller's loader state.
 */
package app.dispatch2;

import app.ads.callback.AdvertViewerConfigImpl;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.interstitial.rewarded.RewardedInterstitialAdController;

import kotlin.jvm.functions.Function0;

public final class RewardedAdChecker {
    public final AdController adController;
    public Function0 readyCallback;

    public RewardedAdChecker(RewardedInterstitialAdController rewardedInterstitialAdController) {
        this.adController = rewardedInterstitialAdController;
    }

    public final boolean canShow() {

        AdvertHelper advertHelper = AdvertHelper.INSTANCE;
        // Requires isCooldownOver() to return true, as well as a configured ad setup that is not
        // blocked.
        if (AdvertHelper.getAdConfig().canShowAds() && AdvertHelper.isCooldownOver() && !AdvertHelper.getAdConfig().reducedAds.isWithinWindow(null)) {

            // When allowOnlyPreloadedInterstitials is set, the ad must already be loaded;
            // otherwise the loader state is ignored. The controller cast holds because the
            // constructor only accepts a RewardedInterstitialAdController.
            if ((!((AdvertViewerConfigImpl) AdvertHelper.getAdConfig().config).allowOnlyPreloadedInterstitials || ((RewardedInterstitialAdController) adController).baseController.loader.isReady())) {
                return true;
            }
        }
        return false;
    }
}
