/*
 * Rewarded-interstitial format that pairs a no-argument callback with an AdFormat looked up
 * through AdFormatResolver. It has the same shape as RewardedFormat, but the instanceof check
 * keeps the two types unequal even when they hold the same callback.
 */
package app.ads.result;

import com.quanoria.android.apps.ads.lib.android.data.AdFormat;

import checks.Preconditions;
import formats.AdFormatResolver;
import kotlin.jvm.functions.Function0;

public final class RewardedInterstitialFormat implements AdFormatProvider {
    /**
     * Drives equals, hashCode and toString here and is never called by this class; a null callback
     * makes hashCode throw.
     */
    public final Function0 rewardCallback;

    public RewardedInterstitialFormat(Function0 rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    @Override
    public AdFormat getFormat() {
        return AdFormatResolver.resolve(this);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardedInterstitialFormat)) {
            return false;
        }
        RewardedInterstitialFormat rewardedInterstitialFormat = (RewardedInterstitialFormat) obj;
        if (!Preconditions.areEqual(this.rewardCallback, rewardedInterstitialFormat.rewardCallback)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.rewardCallback.hashCode();
    }

    public final String toString() {
        return "RewardedInterstitial(rewardCallback=" + this.rewardCallback + ')';
    }
}
