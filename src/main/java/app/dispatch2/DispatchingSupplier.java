/*
 * On invoke, returns the current AdSession's state for a controller's ad type: kind 0 treats
 * target as a RewardedInterstitialAdController and kind 1 as a RewardedAdController. The result is
 * null when no session is active or the kind is unknown.
 */
package app.dispatch2;

import app.ads.result.AdResult;

import com.quanoria.android.apps.ads.lib.android.helpers.AdSession;
import com.quanoria.android.apps.ads.lib.android.interstitial.rewarded.RewardedInterstitialAdController;

import kotlin.jvm.functions.Function0;
import checks.Preconditions;

public final class DispatchingSupplier implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The arguments come target first and kind second, unlike DispatchingAction, which takes kind
     * first.
     */
    public DispatchingSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        AdResult adResult = null;
        Object target = this.target;
        switch (kind) {
            case 0: {
                RewardedInterstitialAdController interstitialAdController = (RewardedInterstitialAdController) target;
                Preconditions.checkNotNullParameter(interstitialAdController, "this$0");
                // AdSession.current is read on every call, so the result reflects the session at
                // that moment rather than when this object was built.
                AdSession adSession = AdSession.current;
                if (adSession != null) {
                    return adSession.checkState(interstitialAdController.adType);
                }
                // adResult is never assigned, so this returns null.
                return adResult;
            }
            case 1: {
                com.quanoria.android.apps.ads.lib.android.rewarded.RewardedAdController rewardedAdController = (com.quanoria.android.apps.ads.lib.android.rewarded.RewardedAdController) target;
                Preconditions.checkNotNullParameter(rewardedAdController, "this$0");
                AdSession adSession = com.quanoria.android.apps.ads.lib.android.helpers.AdSession.current;

                return adSession != null ? adSession.checkState(rewardedAdController.adType) : adResult;
            }
            default:
                return adResult;
        }
    }
}
