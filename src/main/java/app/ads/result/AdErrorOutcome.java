/*
 * Failed ad outcome wrapping an AdError, compared and hashed by that error alone. equals accepts
 * only another AdErrorOutcome whose error Preconditions.areEqual accepts, and hashCode needs the
 * error to be non-null.
 */
package app.ads.result;

import com.google.android.gms.ads.AdError;
import checks.Preconditions;

public final class AdErrorOutcome implements AdResult {
    public final AdError adError;

    public AdErrorOutcome(AdError adError) {
        this.adError = adError;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdErrorOutcome)) {
            return false;
        }
        AdErrorOutcome other = (AdErrorOutcome) o;
        if (!Preconditions.areEqual(this.adError, other.adError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.adError.hashCode();
    }

    public final String toString() {
        return "Error(adError=" + this.adError + ")";
    }
}
