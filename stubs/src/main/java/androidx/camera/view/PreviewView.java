/*
 * Stand-in for the camera library's preview view (CameraX, not served here); written from the
 * app's calls. It shows the bound lens's plain frame (ImageCapture.LENS_COLORS), black while no
 * lens is bound.
 */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;

public final class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return lens -> post(() -> setBackgroundColor(lens == null ? Color.BLACK : ImageCapture.LENS_COLORS[lens]));
    }
}
