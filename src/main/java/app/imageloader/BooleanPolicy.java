/*
 * Returns the same fixed flag from both policy checks and ignores the requested size, so an
 * instance either allows every case or refuses every case.
 */
package app.imageloader;

import app.dimension.DimensionSize;

/** A policy based on a boolean flag. */
public final class BooleanPolicy extends com.facebook.internal.j_2 {
    public final boolean enabled;

    public BooleanPolicy(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean b(DimensionSize dimensionSize) {
        return this.enabled;
    }

    @Override
    public final boolean c() {
        return this.enabled;
    }
}
