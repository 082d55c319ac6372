/*
 * Loads and shows interstitial ads on top of AdLoaderBase. loadAd starts an ads SDK load on the
 * configured interstitial unit, and each outcome comes back through onResult as either
 * AdLoadSuccessResult or AdLoadErrorResult. Ads are passed around as Object and cast to
 * InterstitialAd wherever they are used.
 */
package app.ads3;

import androidx.fragment.app.FragmentActivity;

import app.ads.result.AdLoadErrorResult;
import app.ads.result.AdLoadSuccessResult;
import app.ads.result.AdRequest;
import app.tasks.AdLoaderBase;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;

import kotlin.jvm.functions.Function1;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Loads and shows interstitials on the configured interstitial unit.
 */
public final class InterstitialAdLoader extends AdLoaderBase {
    public InterstitialAdLoader(FullScreenContentCallback fullScreenContentCallback, Function1 adLoadCallback) {
        super(fullScreenContentCallback, adLoadCallback);
    }

    /**
     * ad must be an InterstitialAd; any other object throws ClassCastException at the cast.
     */
    @Override
    public final void setFullScreenCallback(Object ad, FullScreenContentCallback fullScreenContentCallback) {
        ((InterstitialAd) ad).setFullScreenContentCallback(fullScreenContentCallback);
    }

    @Override
    public final long getTimeout() {
        // Four hours, packed as a Kotlin Duration into a long.
        return DurationKt.toDuration(4L, DurationUnit.HOURS);
    }

    @Override
    public final void loadAd(AdRequest request) {
        // The context and unit id are read from AdvertHelper on each call, so each load uses the
        // config current at that moment.
        InterstitialAd.load(AdvertHelper.getContext(), AdvertHelper.getAdConfig().getInterstitialId(), request.getRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        onResult(new AdLoadSuccessResult(ad));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        onResult(new AdLoadErrorResult(error));
                    }
                });
    }

    /**
     * ad must be an InterstitialAd, or the cast throws ClassCastException.
     */
    @Override
    public final void show(Object ad, FragmentActivity activity) {
        ((InterstitialAd) ad).show(activity);
    }
}
