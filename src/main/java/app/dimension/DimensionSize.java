/*
 * Immutable pair of width and height dimensions with value equality, plus a shared constant whose
 * two sides are both the undefined marker.
 */
package app.dimension;

import com.facebook.internal.k0_2;
import checks.Preconditions;

public final class DimensionSize {
    /**
     * Built once in the static block below, from the single undefined instance used for both
     * sides.
     */
    public static final DimensionSize UNDEFINED;
    public final k0_2 height;
    public final k0_2 width;

    static {
        k0_2 dimension = UndefinedDimension.instance;
        UNDEFINED = new DimensionSize(dimension, dimension);
    }

    /**
     * Argument order is width then height, the reverse of the field declarations above.
     */
    public DimensionSize(k0_2 dimension, k0_2 dimension2) {
        this.width = dimension;
        this.height = dimension2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DimensionSize)) {
            return false;
        }
        DimensionSize dimensionSize = (DimensionSize) obj;
        return Preconditions.areEqual(this.width, dimensionSize.width) && Preconditions.areEqual(this.height, dimensionSize.height);
    }

    public final int hashCode() {
        return this.height.hashCode() + (this.width.hashCode() * 31);
    }

    public final String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }
}
