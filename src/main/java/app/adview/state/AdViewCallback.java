package app.adview.state;

import ig.AdEventListener;
import ig.LoadFailure;

/**
 * Both outcomes reach onLoadResult: a failure passes its error, and success passes null.
 */
public final class AdViewCallback extends AdEventListener {
    public final BannerAdController controller;

    public AdViewCallback(BannerAdController controller) {
        this.controller = controller;
    }

    @Override
    public final void onFailedToLoad(LoadFailure error) {
        controller.onLoadResult(error);
    }

    @Override
    public final void onLoaded() {
        controller.onLoadResult(null);
    }
}
