/*
 * Resolver that answers with a stored size, which the no-argument constructor sets to the
 * undefined constant; equality and hashing follow that stored size.
 */
package app.dimension;

import async.Callback;
import checks.Preconditions;

public final class SizeDimension implements DimensionResolver {
    public final DimensionSize size;

    public SizeDimension() {
        DimensionSize dimensionSize = DimensionSize.UNDEFINED;
        this.size = dimensionSize;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeDimension)) {
            return false;
        }
        return Preconditions.areEqual(this.size, ((SizeDimension) obj).size);
    }

    public final int hashCode() {
        return this.size.hashCode();
    }

    /**
     * Returns the stored size at once without touching the continuation.
     */
    @Override // app.dimension.DimensionResolver
    public final Object resolve(Callback continuation) {
        return this.size;
    }
}
