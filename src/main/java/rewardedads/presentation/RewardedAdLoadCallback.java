/*
 * Adapts the rewarded-ad load callback to an AdLoader. Each outcome is wrapped as a result object
 * and sent through onResult.
 */
package rewardedads.presentation;

import app.ads3.AdLoader;

import app.ads.result.AdLoadErrorResult;
import app.ads.result.AdLoadSuccessResult;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdLoadCallback extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {
    public final AdLoader listener;

    public RewardedAdLoadCallback(AdLoader adLoader) {
        this.listener = adLoader;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // The load error object is passed on inside AdLoadErrorResult.
        this.listener.onResult(new AdLoadErrorResult(error));
    }

    @Override
    public final void onAdLoaded(RewardedAd obj) {
        RewardedAd rewardedAd = obj;
        // The loaded ad goes to the same onResult as failures, so the listener tells the cases
        // apart by result type.
        this.listener.onResult(new AdLoadSuccessResult(rewardedAd));
    }
}
