package app.adview.state;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.ads.result.AdRequest;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.quanoria.android.apps.ads.lib.android.banner.BannerMode;
import com.quanoria.android.apps.ads.lib.android.data.AdFormat;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;

import kotlin.jvm.functions.Function1;

/**
 * One banner in its container. Started, it puts an ad view there and loads it, once, when ads may
 * show and the ads SDK is initialized; destroyed, the view goes and onDestroyed hears of it.
 */
public final class BannerAdController {
    public final FragmentActivity activity;
    public final BannerMode mode;
    public final ViewGroup container;
    public final Function1 onDestroyed;
    public AdView adView;

    public BannerAdController(FragmentActivity activity, BannerMode mode, ViewGroup container, Function1 onDestroyed) {
        this.activity = activity;
        this.mode = mode;
        this.container = container;
        this.onDestroyed = onDestroyed;
    }

    public final void start() {
        if (adView != null || !AdvertHelper.getAdConfig().canShowAds()) {
            return;
        }
        AdRequest request = AdvertHelper.INSTANCE.buildRequest(new CallbackDispatcher(this, 1));
        if (request == null) {
            return;
        }
        AdView view = new AdView(activity);
        view.setAdUnitId(AdvertHelper.getAdConfig().getBannerId());
        view.setAdSize(AdSize.BANNER);
        view.setAdListener(new AdViewCallback(this));
        container.addView(view);
        adView = view;
        view.loadAd(request.getRequest());
    }

    /**
     * The blocker hears of every outcome, as it does for the full-screen formats.
     */
    public final void onLoadResult(LoadAdError error) {
        AdvertHelper.setBlockerCallback(AdFormat.BannerAd, error);
    }

    public final void destroy() {
        AdView view = adView;
        if (view != null) {
            view.destroy();
            container.removeView(view);
            adView = null;
        }
        onDestroyed.invoke(this);
    }
}
