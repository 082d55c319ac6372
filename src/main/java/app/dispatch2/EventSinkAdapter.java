/*
 * Adapts the Google Mobile Ads rewarded interstitial load callback to an AdLoader. A failed load
 * reaches onResult wrapped in an AdLoadErrorResult, and a loaded ad arrives wrapped in an
 * AdLoadSuccessResult.
 */
package app.dispatch2;

import app.ads.result.AdLoadErrorResult;
import app.ads.result.AdLoadSuccessResult;
import app.ads3.AdLoader;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class EventSinkAdapter extends RewardedInterstitialAdLoadCallback {
    public final AdLoader sink;

    public EventSinkAdapter(AdLoader adLoader) {
        super();
        this.sink = adLoader;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // The LoadAdError is passed on as received, so the sink sees the SDK's own error details.
        this.sink.onResult(new AdLoadErrorResult(adError));
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd result) {
        RewardedInterstitialAd internalAd = result;
        this.sink.onResult(new AdLoadSuccessResult(internalAd));
    }
}
