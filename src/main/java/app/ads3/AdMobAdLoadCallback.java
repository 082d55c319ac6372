package app.ads3;

import adsapi.LoadError;

import app.ads.result.AdLoadErrorResult;
import app.ads.result.AdLoadSuccessResult;

import appopen.AppOpenAdBase;
import appopen.AppOpenLoadCallback;

/**
 * Adapts app-open load outcomes to the owning AdLoader; failure and success both end in
 * AdLoader.onResult.
 */
public final class AdMobAdLoadCallback extends AppOpenLoadCallback {
    public final AdLoader callback;

    public AdMobAdLoadCallback(AdLoader callback) {
        this.callback = callback;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        AdLoadErrorResult result = new AdLoadErrorResult(error);
        callback.onResult(result);
    }

    @Override
    public final void onLoaded(Object ad) {
        // Casts unconditionally, so an ad of any other type throws ClassCastException before the
        // AdLoader hears of it.
        AppOpenAdBase loadedAd = (AppOpenAdBase) ad;
        AdLoadSuccessResult result = new AdLoadSuccessResult(loadedAd);
        callback.onResult(result);
    }
}
