/*
 * Dimension expressed as a positive pixel count, compared and hashed by that count and printed as
 * the bare number.
 */
package app.dimension;

import com.facebook.internal.k0_2;

public final class PixelDimension extends k0_2 {
    public final int sizePx;

    /**
     * Throws IllegalArgumentException for zero or negative input, so new PixelDimension(0) fails
     * and no instance with a non-positive size is ever returned.
     */
    public PixelDimension(int i) {
        this.sizePx = i;
        boolean z = true;
        if (i <= 0) {
            z = false;
        }
        if (!z) {
            throw new IllegalArgumentException("px must be > 0.".toString());
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PixelDimension)) {
            return false;
        }
        return this.sizePx == ((PixelDimension) obj).sizePx;
    }

    public final int hashCode() {
        return this.sizePx;
    }

    public final String toString() {
        return String.valueOf(this.sizePx);
    }
}
