/*
 * Converts raw device-angle readings into a quarter-turn index from 0 to 3 and passes it to a
 * callback, but only when the quarter changes. rotationTarget remembers the last quarter between
 * calls.
 */
package app.core;

import android.content.Context;
import android.view.OrientationEventListener;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function1;

public final class OrientationListener extends OrientationEventListener {

    public final Function1 onOrientation;
    /**
     * Holds codes 1 to 4, each one more than the index reported for that quarter.
     */
    public final MutableIntState rotationTarget;

    public OrientationListener(Context context, Function1 function1, MutableIntState rotationTarget) {
        super(context);
        this.onOrientation = function1;
        this.rotationTarget = rotationTarget;
    }

    @Override // android.view.OrientationEventListener
    public final void onOrientationChanged(int i) {
        MutableIntState rotationTarget = this.rotationTarget;
        Integer valueOf;
        // Map the angle to one of four quadrants; only report when the stored value changes.
        if ((i < 35 || i > 325) && rotationTarget.getIntValue() != 1) {
            rotationTarget.setIntValue(1);
            valueOf = 0;
        } else if (146 <= i && i < 215 && rotationTarget.getIntValue() != 3) {
            rotationTarget.setIntValue(3);
            valueOf = 2;
        } else if (56 <= i && i < 125 && rotationTarget.getIntValue() != 4) {
            rotationTarget.setIntValue(4);
            valueOf = 3;
        } else {
            if ((236 > i || i >= 305) || rotationTarget.getIntValue() == 2) {
                return;
            }
            rotationTarget.setIntValue(2);
            valueOf = 1;
        }
        this.onOrientation.invoke(valueOf);
    }

}
