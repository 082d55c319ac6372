/*
 * Stand-in for the camera library (CameraX), which is not served here, over a device camera that
 * this host does not have. Written from the app's calls. A use case is bound to one lens at a time.
 */
package androidx.camera.core;

public abstract class UseCase {
    /** The lens this use case is bound to (a CameraSelector.LENS_FACING_* value), or null. */
    Integer boundLens;

    /** Binds to [lens], or unbinds with null (ProcessCameraProvider does this). */
    public void bind(Integer lens) {
        boundLens = lens;
    }
}
