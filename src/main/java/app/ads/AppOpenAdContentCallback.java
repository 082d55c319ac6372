/*
 * Reacts to the full-screen events of an app open ad by setting the shared
 * AdvertHelper.adsDisabled flag and notifying the OpenAdController. The flag is true while the ad
 * is on screen. On dismissal the flag is cleared, the start mark is reset, the loader is told, and
 * completion is reported.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;


import app.tasks.AdLoaderBase;


import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.open.OpenAdController;

public final class AppOpenAdContentCallback extends FullScreenContentCallback {
    public final OpenAdController openAd;

    public AppOpenAdContentCallback(OpenAdController openAd) {
        this.openAd = openAd;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdvertHelper advertHelper = AdvertHelper.INSTANCE;
        AdvertHelper.resetStartMark();
        AdvertHelper.adsDisabled = false;

        OpenAdController openAd = this.openAd;
        openAd.openAdLoader.onAdDismissed();
        // Completion is reported after the loader has been notified, with a null error because
        // dismissal is a normal end.
        openAd.onCompleted(null, true);
    }

    /**
     * The failed ad is dropped and another loads, then the error is passed on.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        OpenAdController openAd = this.openAd;
        AdLoaderBase loader = openAd.openAdLoader;
        loader.loadedAd = null;
        loader.load();
        openAd.onCompleted(error, true);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdvertHelper advertHelper = AdvertHelper.INSTANCE;
        AdvertHelper.adsDisabled = true;
    }
}
