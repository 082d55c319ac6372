/*
 * Adapts the app-open load callback of Google Mobile Ads to AdLoader. A failed load becomes an
 * AdLoadErrorResult and a loaded ad becomes an AdLoadSuccessResult, and each is passed to the
 * loader's onResult. AdLoader uses it for app-open loads with an AdMob request.
 */
package app.ads3;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.result.AdLoadErrorResult;
import app.ads.result.AdLoadSuccessResult;


public final class AdMobAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdLoader callback;

    public AdMobAdLoadCallback(AdLoader callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AdLoadErrorResult result = new AdLoadErrorResult(error);
        callback.onResult(result);
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        AppOpenAd loadedAd = ad;
        AdLoadSuccessResult result = new AdLoadSuccessResult(loadedAd);
        callback.onResult(result);
    }
}
