/*
 * Maps an ad type to the ad library's format by testing its class against interstitial, open and
 * rewarded, in that order.
 */
package formats;

import app.ads.result.AdFormatProvider;
import app.ads.result.InterstitialFormat;
import app.ads.result.OpenFormat;
import app.ads.result.RewardedFormat;

import com.quanoria.android.apps.ads.lib.android.data.AdFormat;

/**
 * The ad format of each ad type; the fourth, RewardedInterstitialFormat, is the rewarded
 * interstitial.
 */
public final class AdFormatResolver {
    public static AdFormat resolve(AdFormatProvider adType) {
        if (adType instanceof InterstitialFormat) {
            return AdFormat.InterstitialAd;
        }
        if (adType instanceof OpenFormat) {
            return AdFormat.OpenAd;
        }
        if (adType instanceof RewardedFormat) {
            return AdFormat.RewardedAd;
        }
        // Any other type, null included because instanceof is false for null, falls through to the
        // rewarded interstitial format.
        return AdFormat.RewardedInterstitialAd;
    }
}
