/*
 * Rewarded format holding a no-argument callback, which resolves its AdFormat through
 * AdFormatResolver. Two instances match only when Preconditions.areEqual accepts their callbacks,
 * and hashCode needs the callback to be non-null.
 */
package app.ads.result;

import com.quanoria.android.apps.ads.lib.android.data.AdFormat;

import checks.Preconditions;
import formats.AdFormatResolver;
import kotlin.jvm.functions.Function0;

public final class RewardedFormat implements AdFormatProvider {
    /**
     * Not invoked anywhere in this class; it only takes part in equality, hashing and toString.
     */
    public final Function0 rewardCallback;

    public RewardedFormat(Function0 rewardCallback) {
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
        if (!(obj instanceof RewardedFormat)) {
            return false;
        }
        RewardedFormat rewardedFormat = (RewardedFormat) obj;
        if (!Preconditions.areEqual(this.rewardCallback, rewardedFormat.rewardCallback)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.rewardCallback.hashCode();
    }

    public final String toString() {
        return "Rewarded(rewardCallback=" + this.rewardCallback + ')';
    }
}
