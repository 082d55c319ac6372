/*
 * Static helpers for image requests. One chooses a drawable from an explicit drawable, a resource
 * id or a fallback. The other decides whether a request's precision allows an inexact size.
 */
package app.imageloader;

import android.graphics.drawable.Drawable;

import app.dimension.ScreenSizeDimension;
import app.util3.ByteFormatter;

import kotlin.NoWhenBranchMatchedException;

import request.ImageRequest;
import request.RequestDefaults;

public abstract class RequestUtils {
    public static final RequestDefaults defaultListener = new RequestDefaults();

    public static final Drawable resolveDrawable(ImageRequest request, Drawable drawable, Integer resId, Drawable fallback) {
        // A non-null drawable wins. Failing that, a non-null resId loads that resource, with 0
        // giving null. Otherwise the fallback is returned. For example, (null, 0, fb) returns
        // null, not fb.
        if (drawable == null) {
            if (resId != null) {
                if (resId.intValue() == 0) {
                    return null;
                }
                return ByteFormatter.getDrawable(resId, request.context);
            }
            return fallback;
        }
        return drawable;
    }

    public static final boolean isInexact(ImageRequest request) {
        switch (request.precision) {
            case EXACT:
                return false;
            case INEXACT:
                return true;
            case AUTOMATIC:
                // AUTOMATIC counts as inexact only when no size resolver was set explicitly and
                // the resolver in use is the screen-size one.
                return request.defined.sizeResolver == null && request.sizeResolver instanceof ScreenSizeDimension;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
