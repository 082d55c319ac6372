/*
 * Abstract native ad that supplies an icon, a star rating and an image URI; preferred width and
 * height default to -1 unless a subclass overrides them.
 */
package nativeads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract Drawable getIcon();
    public abstract double getStarRating();
    public abstract Uri getImageUri();
    public int getPreferredHeight() {
        return -1;
    }
    public int getPreferredWidth() {
        return -1;
    }
}
