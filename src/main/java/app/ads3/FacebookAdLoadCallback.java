package app.ads3;

import adsapi.LoadError;

import ads.internal.ServiceRuntime;

import app.ads.result.AdLoadErrorResult;
import app.ads.result.AdLoadSuccessResult;

import com.facebook.appevents.LoadCallback;

/**
 * Adapts load outcomes to the owning AdLoader; failure and success both end in AdLoader.onResult.
 */
public final class FacebookAdLoadCallback extends LoadCallback {
    public final AdLoader callback;

    public FacebookAdLoadCallback(AdLoader callback) {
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
        ServiceRuntime loadedAd = (ServiceRuntime) ad;
        AdLoadSuccessResult result = new AdLoadSuccessResult(loadedAd);
        callback.onResult(result);
    }
}
