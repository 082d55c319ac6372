/*
 * Stand-in for the camera library's still-capture use case (CameraX, not served here), over a
 * device camera that this host does not have; written from the app's calls. A picture is a plain
 * frame in the bound lens's colour (the back lens sky blue, the front one sand), upright for the
 * target rotation, written as a JPEG to the file asked for; a plain frame looks the same mirrored.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Surface;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_INVALID_CAMERA = 4;

    /** The colour of what each lens sees: [CameraSelector.LENS_FACING_FRONT], then the back. */
    public static final int[] LENS_COLORS = {0xFFD2B48C, 0xFF87CEEB};

    private int targetRotation = Surface.ROTATION_0;

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        Integer lens = boundLens;
        executor.execute(() -> {
            if (lens == null) {
                callback.onError(new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null));
                return;
            }
            boolean upright = targetRotation == Surface.ROTATION_0 || targetRotation == Surface.ROTATION_180;
            Bitmap frame = Bitmap.createBitmap(upright ? 480 : 640, upright ? 640 : 480, Bitmap.Config.ARGB_8888);
            frame.eraseColor(LENS_COLORS[lens]);
            try (OutputStream out = new FileOutputStream(options.file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                callback.onError(new ImageCaptureException(ERROR_FILE_IO, "Failed to write the picture", e));
                return;
            }
            callback.onImageSaved(new OutputFileResults(Uri.fromFile(options.file)));
        });
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class Metadata {
        private boolean reversedHorizontal;

        public boolean isReversedHorizontal() {
            return reversedHorizontal;
        }

        public void setReversedHorizontal(boolean reversedHorizontal) {
            this.reversedHorizontal = reversedHorizontal;
        }
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public Builder setMetadata(Metadata metadata) {
                return this;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
