/*
 * Tracks one pending presentation and decides whether a keyed feature may be used. isAllowed asks
 * the ad configuration first and then the time-window store. dismiss runs the pending completion
 * and clears it.
 */
package rewardedads.presentation;

import app.dispatch2.AdController;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.rewarded.RewardedAdController;

import kotlin.jvm.functions.Function0;

import ads2.TimeWindowStore;

public final class FeatureUnlockPresenter {
    /**
     * Pending request, or null when none; dismiss reads it and resets it.
     */
    public PresentationData presentationData;
    public final AdController rewardedAdHandler;
    public final TimeWindowStore logger;

    public FeatureUnlockPresenter(RewardedAdController rewardedAdController) {
        this.rewardedAdHandler = rewardedAdController;
        // Store created under the fixed name "FeatureUnlock"; isAllowed asks it about each key.
        this.logger = new TimeWindowStore("FeatureUnlock");
    }

    /**
     * Invokes the pending completion if one exists, then clears the request. A second call with
     * nothing pending does nothing.
     */
    public final void dismiss() {
        PresentationData presentationData = this.presentationData;
        if (presentationData != null) {
            Function0 function0 = presentationData.completion;
            if (function0 != null) {
                function0.invoke();
            }
        }
        this.presentationData = null;
    }

    public final boolean isAllowed(String str) {
        // Allowed whenever ads cannot show; otherwise only inside the stored window for this key.
        return !AdvertHelper.getAdConfig().canShowAds() || this.logger.isWithinWindow(str);
    }
}
