/*
 * FrameLayout subclass that offers setMediaContent and setImageScaleType as entry points for
 * native ad content, with a protected no-argument constructor.
 */
package nativeads;

import android.widget.FrameLayout;
import android.widget.ImageView;

import media.NativeAdMedia;

public final class NativeAdView extends FrameLayout {
    public void setMediaContent(NativeAdMedia mediaContent) {

    }

    public void setImageScaleType(ImageView.ScaleType type) {

    }

    protected NativeAdView() {
        super(null);
    }
}
