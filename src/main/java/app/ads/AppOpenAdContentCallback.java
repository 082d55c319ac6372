package app.ads;

import adscreen.ScreenContentCallback;

import adsdk.ShowError;

import app.tasks.FullScreenAdLoader;

import helpers.LayoutUtils;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.open.OpenAdController;

public final class AppOpenAdContentCallback extends ScreenContentCallback {
    public final OpenAdController openAd;

    public AppOpenAdContentCallback(OpenAdController openAd) {
        this.openAd = openAd;
    }

    /**
     * Re-enables ads and resets the start mark once the ad closes, then tells the loader and
     * reports success with a null error.
     */
    @Override
    public final void onDismissed() {
        AdvertHelper advertHelper = AdvertHelper.INSTANCE;
        AdvertHelper.resetStartMark();
        AdvertHelper.adsDisabled = false;

        OpenAdController openAd = this.openAd;
        openAd.loader.onAdDismissed();
        LayoutUtils.notifyShowResult(openAd, null);
    }

    /**
     * The failed ad is dropped and a reload is flagged, then the error is passed on.
     */
    @Override
    public final void onShowFailed(ShowError error) {
        OpenAdController openAd = this.openAd;
        FullScreenAdLoader loader = openAd.loader;
        loader.loadedAd = null;
        loader.reloadPending = true;
        LayoutUtils.notifyShowResult(openAd, error);
    }

    @Override
    public final void onShown() {
        AdvertHelper advertHelper = AdvertHelper.INSTANCE;
        // Cleared again in onDismissed.
        AdvertHelper.adsDisabled = true;
    }
}
