/*
 * Stateless marker for the "Open" format. Any two OpenFormat objects are equal and share one
 * constant hash, which differs from InterstitialFormat's. getFormat passes the object to
 * AdFormatResolver to obtain its AdFormat.
 */
package app.ads.result;

import com.quanoria.android.apps.ads.lib.android.data.AdFormat;

import formats.AdFormatResolver;

public final class OpenFormat extends Object implements AdFormatProvider {
    public static final OpenFormat INSTANCE = new OpenFormat();

    @Override
    public final AdFormat getFormat() {
        return AdFormatResolver.resolve(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenFormat)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2032459906;
    }

    @Override
    public final String toString() {
        return "Open";
    }
}
