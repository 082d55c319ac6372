/*
 * Handles gestures on a DecompositionConfigView. It accepts every down event but never reports a
 * single tap as consumed.
 */
package app.watchface.decomposition;

import android.support.wearable.watchface.decompositionface.DecompositionConfigView;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DecompositionGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final DecompositionConfigView view;

    public DecompositionGestureListener(final DecompositionConfigView configView) {
        view = configView;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Returning true marks the down event as handled, which lets the gesture detector go on to
        // report the tap that follows.
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        if (view.c != null) {
            view.getClass();
        }
        // The result is false whether or not view.c is set.
        return false;
    }

}
