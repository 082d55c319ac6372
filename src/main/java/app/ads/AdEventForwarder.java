/*
 * Passes app open ad load outcomes to the owning AppOpenAdLoader. Each failure or success is
 * wrapped in its own result type and handed to loader.onLoadResult, so the loader gets both
 * outcomes through one entry point.
 */
package app.ads;

import adsdk.LoadError;

import ads.internal.LoadedOpenAd;

import app.ads.result.AdLoadErrorResult;
import app.ads.result.AdLoadSuccessResult;

/**
 * This callback is triggered when an AppOpenAd loads or fails to load.
 */
public final class AdEventForwarder extends com.facebook.appevents.c_2 {
    public final AppOpenAdLoader loader;

    public AdEventForwarder(AppOpenAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void f(LoadError loadAdError) {
        AdLoadErrorResult error = new AdLoadErrorResult(loadAdError);
        loader.onLoadResult(error);
    }

    @Override
    public final void g(Object appOpenAd) {
        // The incoming ad is cast without a check, so any object other than a LoadedOpenAd throws
        // ClassCastException here.
        LoadedOpenAd typed = (LoadedOpenAd) appOpenAd;
        AdLoadSuccessResult ad = new AdLoadSuccessResult(typed);
        loader.onLoadResult(ad);
    }
}
