/*
 * Stateless marker for the interstitial format, exposed as INSTANCE. Its constructor is the public
 * default, yet any two instances are equal and share one fixed hash, so a second instance still
 * matches INSTANCE in maps. getFormat asks AdFormatResolver for the matching AdFormat.
 */
package app.ads.result;

import com.quanoria.android.apps.ads.lib.android.data.AdFormat;

import formats.AdFormatResolver;

public final class InterstitialFormat extends Object implements AdFormatProvider {
    public static final InterstitialFormat INSTANCE = new InterstitialFormat();

    @Override
    public AdFormat getFormat() {
        return AdFormatResolver.resolve(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InterstitialFormat)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1385163872;
    }

    @Override
    public String toString() {
        return "Interstitial";
    }
}
