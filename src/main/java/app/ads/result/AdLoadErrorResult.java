/*
 * Load-failure counterpart of AdLoadSuccessResult under AdLoadResult, holding the LoadAdError.
 * Equality and hash depend only on that error. toString uses the same "Error" label as
 * AdErrorOutcome, so the printed text alone does not tell the two types apart.
 */
package app.ads.result;

import com.google.android.gms.ads.LoadAdError;
import checks.Preconditions;

public final class AdLoadErrorResult implements AdLoadResult {
    public final LoadAdError adError;

    public AdLoadErrorResult(LoadAdError adLoadError) {
        this.adError = adLoadError;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdLoadErrorResult)) {
            return false;
        }
        AdLoadErrorResult adLoadErrorResult = (AdLoadErrorResult) obj;
        if (!Preconditions.areEqual(this.adError, adLoadErrorResult.adError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.adError.hashCode();
    }

    public final String toString() {
        return "Error(adError=" + this.adError + ')';
    }
}
