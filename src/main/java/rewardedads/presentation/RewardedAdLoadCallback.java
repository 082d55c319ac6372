package rewardedads.presentation;

import app.ads3.AdLoader;

import app.ads.result.AdLoadErrorResult;
import app.ads.result.AdLoadSuccessResult;

import com.facebook.appevents.c_2;

import ig.j_2;

import ads.internal.j3_2;

/**
 * Forwards the load outcome to the AdLoader as a single result object.
 */
public final class RewardedAdLoadCallback extends c_2 {
    public final AdLoader listener;

    public RewardedAdLoadCallback(AdLoader adLoader) {
        this.listener = adLoader;
    }

    @Override // com.facebook.appevents.c_2
    public final void f(j_2 error) {
        // Failures reach the listener wrapped, never thrown.
        this.listener.onResult(new AdLoadErrorResult(error));
    }

    @Override // com.facebook.appevents.c_2
    public final void g(Object obj) {
        // The loaded object must be a j3_2, or this cast throws ClassCastException.
        j3_2 rewardedAd = (j3_2) obj;
        this.listener.onResult(new AdLoadSuccessResult(rewardedAd));
    }
}
