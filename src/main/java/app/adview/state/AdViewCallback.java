/*
 * Forwards banner load events to one controller as a single result: the LoadAdError on failure, or
 * null on success.
 */
package app.adview.state;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdViewCallback extends AdListener {
    public final BannerAdController controller;

    public AdViewCallback(BannerAdController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        controller.onLoadResult(error);
    }

    @Override
    public final void onAdLoaded() {
        controller.onLoadResult(null);
    }
}
