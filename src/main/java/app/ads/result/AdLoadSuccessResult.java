/*
 * Load-success result that holds the loaded ad as a plain Object so any ad type fits. Unlike the
 * error results it tolerates a null ad: hashCode then gives 0 instead of throwing.
 */
package app.ads.result;

import checks.Preconditions;

public final class AdLoadSuccessResult implements AdLoadResult {
    public final Object ad;

    public AdLoadSuccessResult(Object obj) {
        this.ad = obj;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdLoadSuccessResult)) {
            return false;
        }
        AdLoadSuccessResult adLoadSuccessResult = (AdLoadSuccessResult) obj;
        if (!Preconditions.areEqual(this.ad, adLoadSuccessResult.ad)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Object obj = this.ad;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public final String toString() {
        return "Success(ad=" + this.ad + ')';
    }
}
