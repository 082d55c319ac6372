/*
 * Wraps a Google Mobile Ads LoadAdError so it can be compared, hashed and printed as a value, with
 * equality and hash depending only on the wrapped error.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;

import checks.Preconditions;

public final class LoadAdErrorCompat {


    public final LoadAdError loadAdError;

    /**
     * No null check is made, so a wrapper around a null error is allowed.
     */
    public LoadAdErrorCompat(final LoadAdError loadAdError) {
        this.loadAdError = loadAdError;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadAdErrorCompat)) {
            return false;
        }
        LoadAdErrorCompat loadAdErrorCompat = (LoadAdErrorCompat) o;
        if (Preconditions.areEqual(this.loadAdError, loadAdErrorCompat.loadAdError)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        LoadAdError error = this.loadAdError;
        // A null wrapped error hashes to 0; otherwise the error's own hashCode is returned.
        return error == null ? 0 : error.hashCode();
    }


    public final String toString() {
        return "LoadAdErrorCompat(loadAdError=" + this.loadAdError + ')';
    }
}
