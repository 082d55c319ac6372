/*
 * Stand-in for the camera library's preview use case (CameraX, not served here); written from the
 * app's calls. Its surface is told which lens is bound, as the frames it would stream.
 */
package androidx.camera.core;

public final class Preview extends UseCase {
    /** Where the preview's frames go (PreviewView's). */
    public interface SurfaceProvider {
        void onSurfaceRequested(Integer lensFacing);
    }

    private SurfaceProvider surfaceProvider;

    @Override
    public void bind(Integer lens) {
        super.bind(lens);
        if (surfaceProvider != null) surfaceProvider.onSurfaceRequested(lens);
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        surfaceProvider.onSurfaceRequested(boundLens);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
