package app.tasks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.quanoria.android.apps.ads.lib.android.base.AdLoader;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;

/**
 * The show of a loader's ad: while it is on screen no other ad shows; its end, or its failure,
 * ends the load with the loader's result.
 */
public final class AdLoaderCallback extends FullScreenContentCallback {
    public final AdLoader loader;

    public AdLoaderCallback(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdvertHelper.resetStartMark();
        loader.deliverError(null);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        loader.deliverError(error);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdvertHelper.adsDisabled = true;
    }
}
