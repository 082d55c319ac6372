/*
 * Resolves a square size from the display of the held context; two resolvers are equal when their
 * contexts are equal, and hashing follows the context.
 */
package app.dimension;

import android.content.Context;
import android.util.DisplayMetrics;

import async.Callback;
import checks.Preconditions;

public final class ScreenSizeDimension implements DimensionResolver {
    public final Context context;

    public ScreenSizeDimension(Context context) {
        this.context = context;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenSizeDimension)) {
            return false;
        }
        return Preconditions.areEqual(this.context, ((ScreenSizeDimension) obj).context);
    }

    public final int hashCode() {
        return this.context.hashCode();
    }

    /**
     * Works synchronously and ignores the continuation: it takes the longer display side, so a
     * 1080 by 2400 screen yields 2400 by 2400, with one PixelDimension shared by both sides.
     */
    @Override // app.dimension.DimensionResolver
    public final Object resolve(Callback continuation) {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        int max = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        PixelDimension pixelDimension = new PixelDimension(max);
        return new DimensionSize(pixelDimension, pixelDimension);
    }
}
