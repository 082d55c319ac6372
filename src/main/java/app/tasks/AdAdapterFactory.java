/*
 * Picks the ads SDK loader for a full-screen ad format by checking the format's runtime class, and
 * gives every loader the same two callbacks held here. Open ads and both rewarded formats use
 * AdLoader, while interstitials use InterstitialAdLoader.
 */
package app.tasks;

import app.ads.result.AdFormatProvider;
import app.ads.result.InterstitialFormat;
import app.ads.result.OpenFormat;
import app.ads.result.RewardedFormat;
import app.ads.result.RewardedInterstitialFormat;
import app.ads3.AdLoader;
import app.ads3.InterstitialAdLoader;

import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

/**
 * Builds the SDK loader of a format, with the callbacks that hear of its loads and shows.
 */
public final class AdAdapterFactory {
    public final FullScreenContentCallback fullScreenContentCallback;
    public final Function1 adLoadCallback;

    public AdAdapterFactory(FullScreenContentCallback fullScreenContentCallback, Function1 adLoadCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
        this.adLoadCallback = adLoadCallback;
    }

    public final AdLoaderBase create(AdFormatProvider format) {
        if (format instanceof OpenFormat) {
            return new AdLoader(fullScreenContentCallback, adLoadCallback);
        } else if (format instanceof InterstitialFormat) {
            return new InterstitialAdLoader(fullScreenContentCallback, adLoadCallback);
        } else if (format instanceof RewardedInterstitialFormat) {
            // The rewarded formats also pass their own reward callback and a number, 1 for
            // rewarded interstitial and 2 for rewarded, which AdLoader receives.
            return new AdLoader(fullScreenContentCallback, adLoadCallback, ((RewardedInterstitialFormat) format).rewardCallback, 1);
        } else if (format instanceof RewardedFormat) {
            return new AdLoader(fullScreenContentCallback, adLoadCallback, ((RewardedFormat) format).rewardCallback, 2);
        }
        // A format that is none of the four classes reaches this line, so create throws instead of
        // returning null.
        throw new NoWhenBranchMatchedException();
    }
}
